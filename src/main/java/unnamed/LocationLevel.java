/*
 * Lists three location levels, each with a label and a code from "1" to "3", and maps labels back
 * to constants.
 */
package unnamed;

public enum LocationLevel {
    ZIP("", "1"),
    ZONE("", "2"),
    AREA("", "3");

    private String label;
    private String code;

    LocationLevel(String label, String code) {
        this.label = label;
        this.code = code;
    }

    /**
     * All three constants hold equal labels, so a match always returns ZIP. No match, or null,
     * gives null.
     */
    public static LocationLevel fromLabel(String label) {
        for(LocationLevel item : LocationLevel.values()) {
            if(item.getLabel().equals(label))
                return item;
        }
        return null;
    }

    /**
     * Builds a new array on each call in declaration order, so labels[i] belongs to values()[i].
     */
    public static String[] getLabels() {
        LocationLevel[] enums = values();
        String[] labels = new String[enums.length];
        for(int i=0;i<enums.length;i++)
            labels[i] = enums[i].getLabel();
        return labels;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }
}

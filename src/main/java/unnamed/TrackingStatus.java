/*
 * Maps tracking states to distinct codes "0" through "4" and finds the constant for a code by a
 * linear scan.
 */
package unnamed;

public enum TrackingStatus {
    QUERYFAILS("0", ""),
    NORMAL("1", ""),
    DELIVERYIN("2", ""),
    HAVEBEENRECEIVED("3", ""),
    RETURN("4", "");

    private String code;
    private String label;

    TrackingStatus(String code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Returns null for an unknown code or for null. Codes compare exactly, so " 1" or "01" doesn't
     * match NORMAL.
     */
    public static TrackingStatus fromCode(String code) {
        for(TrackingStatus item : TrackingStatus.values()) {
            if(item.getCode().equals(code))
                return item;
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}

/*
 * Maps the area names used by check areas to the codes stored in violation rows and back. Both
 * lookups use a linear scan over the two constants.
 */
package unnamed;

public enum CityCode {

	BEIJING("北京", "2"), HEBEI("河北", "9");
	
	private String name;
	private String code;
	
	private CityCode(String name, String code) {
		this.name = name;
		this.code = code;
	}
	
	/**
	 * Matches the name exactly and returns null when no constant has that name, including for a
	 * null name.
	 */
	public static String codeOf(String name) {
		CityCode cities[] = CityCode.values();
		for (int i = 0; i < cities.length; i++) {
			if (cities[i].getName().equals(name)) {
				return cities[i].getCode();
			}
		}
		return null;
	}
	
	/**
	 * Reverse lookup by exact code, e.g. "9" gives HEBEI's name. It returns null when nothing
	 * matches.
	 */
	public static String nameOf(String code) {
		CityCode cities[] = CityCode.values();
		for (int i = 0; i < cities.length; i++) {
			if (cities[i].getCode().equals(code)) {
				return cities[i].getName();
			}
		}
		return null;
	}

	public static String[] getAllNames() {
		CityCode cities[] = CityCode.values();
		String names[] = new String[cities.length];
		for (int i = 0; i < cities.length; i++) {
			names[i] = cities[i].getName();
		}
		return names;
	}
	
	public String getName() {
		return name;
	}
	public String getCode() {
		return code;
	}
}

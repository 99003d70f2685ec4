/*
 * Lists 32 provincial regions, each with a short name and a code, and looks them up in either
 * direction. CarAdapter uses fromCode to put the region's name before a plate.
 */
package unnamed;

public enum Province {

	/**
	 * Codes run "1" to "32" in declaration order, so getAllNames()[i] belongs to code i+1; e.g.
	 * index 0 is code "1" and index 31 is code "32".
	 */
	BEIJNIG("京", "1"), TIANJIN("津", "2"), HEBEI("冀", "3"), SHANXI("晋", "4"), NEIMENGGU(
			"蒙", "5"), LIAONING("辽", "6"), JILIN("吉", "7"), HEILONGJIANG("黑",
			"8"), SHANGHAI("沪", "9"), JIANGSU("苏", "10"), ZHEJIANG("浙", "11"), 
			ANHUI("皖", "12"), FUJIAN("闽", "13"), JIANGXI("赣", "14"), SHANDONG(
					"鲁", "15"), HENAN("豫", "16"), HUBEI("鄂", "17"), HUNAN(
							"湘", "18"), GUANGDONG("粤", "19"), GUANGXI("桂", "20"), HAINAN(
			"琼", "21"), CHONGQING("渝", "22"), SICHUAN("川", "23"), GUIZHOU(
			"贵", "24"), YUNAN("云", "25"), XIZANG("藏", "26"), SHANXI1("陕",
			"27"), GANSU("甘", "28"), QINGDAO("青", "29"), NINGXIA("宁", "30"), WEIWUER(
			"新", "31"), TAIWAN("台", "32");
	private String name;
	private String code;

	private Province(String name, String code) {
		this.name = name;
		this.code = code;
	}
	
	/**
	 * Scans for an exact name match and returns null when none matches.
	 */
	public static Province fromName(String name) {
		Province provinces[] = Province.values();
		for (int i = 0; i < provinces.length; i++) {
			if (provinces[i].getName().equals(name)) {
				return provinces[i];
			}
		}
		return null;
	}

	/**
	 * The same scan, by code. An unknown or null code returns null, and callers must handle that
	 * before calling getName on the result.
	 */
	public static Province fromCode(String code) {
		Province provinces[] = Province.values();
		for (int i = 0; i < provinces.length; i++) {
			if (provinces[i].getCode().equals(code)) {
				return provinces[i];
			}
		}
		return null;
	}
	
	public static String[] getAllNames() {
		Province provinces[] = Province.values();
		String names[] = new String[provinces.length];
		for (int i = 0; i < provinces.length; i++) {
			names[i] = provinces[i].getName();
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

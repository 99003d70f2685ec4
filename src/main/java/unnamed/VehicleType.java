/*
 * Lists 24 vehicle types as name and code pairs. It offers a lookup by name and a name array for
 * display, but no lookup by code.
 */
package unnamed;

public enum VehicleType {

	/**
	 * Declaration order is not code order: SMALLCAR with code "2" comes before BIGCAR with code
	 * "1", so getAllNames()[0] is the name for code "2". From index 2 on, index i has code i+1.
	 */
	SMALLCAR("小型汽车", "2"), 
	BIGCAR("大型汽车", "1"),
	SHIGUANCAR("使馆汽车", "3"), 
	LINGGUANCAR("领馆汽车", "4"), 
	JINGWAICAR(
			"境外汽车", "5"), WAIJICAR("外籍汽车", "6"),
	LIANGSANLUNMOTUO("两、三轮摩托车", "7"), QINGBIANMOTUO(
			"轻便摩托车", "8"),
	SHIGUANMOTUO("使馆摩托车", "9"), LINGGUANMOTUO(
			"领馆摩托车", "10"), JINGWAIMOTUO("境外摩托车", "11"), 
			WAIJIMOTUO("外籍摩托车", "12"),
	NONGYONGMOTUO("农用运输车", "13"), TUOLAJI(
			"拖拉机", "14"), GUANCHE("挂车", "15"), JIAOLIANCAR(
			"教练汽车", "16"), JIAOLIANMOTUO("教练摩托车", "17"),
			SHIYANCAR("试验汽车", "18"), SHIYANMOTUO("试验摩托车", "19"), 
			LINSHIRUJINGCAR("临时入境汽车", "20"),
	LINSHIRUJINGMOTUO("临时入境摩托车", "21"), LINSHIXINGSHICAR("临时行驶车", "22"), 
	JINGYONGCAR("警用汽车", "23"),
	JINGYONGMOTUO("警用摩托", "24");

	private String name;
	private String code;

	private VehicleType(String name, String code) {
		this.name = name;
		this.code = code;
	}

	/**
	 * Scans for an exact name match across all constants and returns null when none matches.
	 */
	public static VehicleType fromName(String name) {
		VehicleType carTypes[] = VehicleType.values();
		for (int i = 0; i < carTypes.length; i++) {
			if (carTypes[i].getName().equals(name)) {
				return carTypes[i];
			}
		}
		return null;
	}
	
	public static String[] getAllNames() {
		VehicleType carTypes[] = VehicleType.values();
		String names[] = new String[carTypes.length];
		for (int i = 0; i < carTypes.length; i++) {
			names[i] = carTypes[i].getName();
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

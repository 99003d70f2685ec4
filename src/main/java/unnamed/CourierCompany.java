/*
 * Lists courier carriers, each with a lookup code and a display name, and finds a constant from
 * either value by scanning values() in declaration order. Many constants share the same code or
 * the same name, so a lookup returns the first declared match and later constants with that value
 * can't be reached through it. Matching uses String.equals, so it is exact and case-sensitive:
 * "ARAMEX" doesn't find ARAMEX.
 */
package unnamed;

public enum CourierCompany {
    AAE("", ""),
    ANJIE("anjie", ""),
    ANXINDA("anxinda", ""),
    ARAMEX("aramex", "Aramex"),
    EES("", "百福东方物流"),

    BENTENG("benteng", "奔腾国际快递"),
    CCES("cces", ""),
    CHENGGUANG("chengguang", ""),
    CHENGJI("chengji", ""),
    CHENGSHI100("chengshi100", ""),
    CSZX("", ""),
    CHUANXI("chuanxi", ""),
    CHUANZHI("chuanzhi", ""),
    CITYLINK("citylink", "CityLinkExpress"),
    DATIAN("datian", ""),
    DAYANG("dayang", "大洋物流快递"),
    DEBANG("debang", ""),
    DECHUANG("dechuang", ""),
    DHL("", ""),
    DIANTONG("diantong", ""),
    DIDA("dida", ""),
    DISIFANG("disifang", ""),
    COE("", ""),
    DPEX("dpex", ""),
    DSU("", ""),
    EMS("", ""),
    FANYU("", ""),
    FARDAR("fardar", "Fardar"),
    FEDEXCN("fedexcn", ""),
    FEIBANG("feibang", ""),
    FEIBAO("", ""),
    FEIHU("", ""),
    FKD("", ""),
    FEIYUAN("", ""),
    FENGDA("fengda", ""),
    NENGDA("nengda", "港中能达快递"),
    GONGSUDA("gongsuda", ""),
    GDYZ("", ""),
    /**
     * FEDEX and FEDEXCN have different codes; because matching is exact, "fedex" never resolves to
     * FEDEXCN.
     */
    FEDEX("fedex", ""),
    GUOTONG("guotong", ""),
    HAIMENG("haimeng", ""),
    HWHQ("", ""),
    HAOSHENG("haosheng", ""),
    HEBEIJIANHUA("", ""),
    HENGLU("henglu", ""),
    HUAQI("", ""),
    HUAXIALONG("huaxialong", ""),
    HUIQIANG("huiqiang", ""),
    HUITONG("huitong", ""),
    JIAJI("", ""),
    JLDT("", "嘉里大通物流"),
    JIAYI("", ""),
    JIAYUNMEI("", ""),
    JINDA("jinda", ""),
    JINGGUANG("jingguang", ""),
    JINYUE("jinyue", ""),
    JIXIANDA("jixianda", ""),
    KANGLI("kangli", ""),
    KUAIJIE("", ""),
    KUAYUE("kuayue", ""),
    LEJIEDI("lejiedi", ""),
    LIANHAOTONG("lianhaotong", ""),
    LIJISONG("lijisong", ""),
    LONGBANG("longbang", ""),
    MINBANG("minbang", ""),
    MINGLIANG("mingliang", ""),
    MINSHENG("minsheng", ""),
    OCS("", ""),
    PINGANDA("pinganda", ""),
    PINSU("pinsu", "品速心达快递"),
    QUANCHEN("quanchen", ""),
    QUANFENG("quanfeng", ""),
    QUANJITONG("quanjitong", ""),
    QUANRITONG("quanritong", ""),
    QUANYI("quanyi", ""),
    RPX("", ""),
    RUFENG("rufeng", ""),
    SAIAODI("saiaodi", ""),
    SANTAI("santai", ""),
    HAIHONG("haihong", ""),
    SHENGAN("shengan", ""),
    SHENGFENG("shengfeng", ""),
    SHENGHUI("shenghui", ""),
    SHENTONG("shentong", ""),
    SHUNFENG("shunfeng", ""),
    KCS("", ""),
    SURE("sure", ""),
    SUIJIA("", ""),
    HUAYU("", ""),
    TIANTIAN("tiantian", ""),
    TNT("", ""),
    TONGCHENG("tongcheng", ""),
    TONGHE("tonghe", ""),
    UPS("", ""),
    USPS("usps", ""),
    WANJIA("wanjia", ""),
    SCS("", ""),
    WEITEPAI("weitepai", ""),
    XIANGLONG("xianglong", ""),
    XINBANG("xinbang", ""),
    XINFENG("xinfeng", ""),
    XIYOUTE("xiyoute", ""),
    YAFENG("yafeng", ""),
    YIBANG("yibang", ""),
    YTFH("", ""),
    YINJIE("", ""),
    YISHUNHANG("yishunhang", ""),
    YOUSU("", ""),
    YAD("", ""),
    YUANCHENG("yuancheng", ""),
    FEIHANG("feihang", ""),
    YUANTONG("yuantong", ""),
    YWFEX("", ""),
    YUANZHI("", ""),
    YUEFENG("yuefeng", ""),
    YUNDA("yunda", ""),
    YUNTONG("yuntong", ""),
    ZHAIJISONG("zhaijisong", ""),
    CHANGTONG("changtong", ""),
    ZHIMA("zhima", ""),
    GNXB("", "中国邮政国内小包"),
    PINGYOU("pingyou", "中国邮政平邮"),
    ZHONGTIAN("zhongtian", ""),
    ZHONGTIE("zhongtie", ""),
    ZHONGTONG("zhongtong", ""),
    ZHONGXINDA("zhongxinda", ""),
    ZHONGYOU("zhongyou", "");

    /**
     * Compared by fromCode; the name field is compared by fromName.
     */
    private String code;
    private String name;

    CourierCompany(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Linear scan over all constants. An unknown code gives null, and so does null, since
     * equals(null) is false. Where codes repeat, the first declared wins: AAE and CSZX hold equal
     * codes, so that code always yields AAE.
     */
    public static CourierCompany fromCode(String code) {
        for(CourierCompany item : CourierCompany.values()) {
            if(item.getCode().equals(code))
                return item;
        }
        return null;
    }

    /**
     * Same scan as fromCode but on names. AAE, ANJIE and CCES hold equal names, so that name
     * always yields AAE. Names are partly Latin and partly Chinese, and a lookup must give the
     * exact stored text.
     */
    public static CourierCompany fromName(String name) {
        for(CourierCompany item : CourierCompany.values()) {
            if(item.getName().equals(name))
                return item;
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

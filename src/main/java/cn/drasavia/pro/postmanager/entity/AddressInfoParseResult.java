/*
 * JSON shape of a smart address parse answer, nested as result.address. Only result has a getter;
 * the inner fields are public and are read directly.
 */
package cn.drasavia.pro.postmanager.entity;

/**
 * 地址智能解析结果; 图片识别只返回其中的 AddressBean
 */
public class AddressInfoParseResult {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null when the answer carries no address object.
         */
        public AddressBean address;

        /**
         * 解析出的联系人、电话、省市区及详细地址，字段同 AddressInfo
         */
        public static class AddressBean {
            public String name;
            public String phone;
            public String regionCode;
            public String regionName;
            public String address;
        }
    }
}

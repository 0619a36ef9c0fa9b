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
        public static class AddressBean {
        }
    }
}

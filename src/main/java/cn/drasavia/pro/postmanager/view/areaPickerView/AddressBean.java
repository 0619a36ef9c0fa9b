package cn.drasavia.pro.postmanager.view.areaPickerView;

import java.util.List;

/**
 * One region of the region tree read from the assets JSON: its code, its name and the regions
 * below it (province, city, district, street).
 */
public class AddressBean {

    private String code;
    private String name;
    private List<AddressBean> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<AddressBean> getChildren() {
        return children;
    }
}

/*
 * Holds per-person health record fields: station, identity and contact values, status strings for
 * code colour, test and vaccine, and three lists of image strings, all reached through plain
 * getters and setters. Unlike the Parcelable beans, it implements Serializable, so Java
 * serialization copies every field by reflection and there is no read and write order to keep in
 * step. toString prints every field, the lists included.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field makes earlier serialized copies fail to deserialize.
 */
public class HealthInfoBean implements Serializable {
    /**
     * Status and flag values such as hasPositive are Strings, not numbers or booleans, so callers
     * compare them as text, and null means the value was never set.
     */
    private String stationId;
    private String label;
    private String labelOther;
    private String hasPositive;
    private String codeColor;
    private String nucleinAcidStatus;
    private String vaccineStatus;
    private String from;
    private String name;
    private String stationName;
    private String phone;
    private List<String> imageMasks;
    private List<String> imageNucleinAcid;
    private List<String> imagePlace;

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
     * this bean.
     */
    public List<String> getImageMasks() {
        return imageMasks;
    }

    /**
     * Stores the caller's list reference directly and accepts null; later changes the caller makes
     * to that list also change this bean.
     */
    public void setImageMasks(List<String> imageMasks) {
        this.imageMasks = imageMasks;
    }

    public List<String> getImageNucleinAcid() {
        return imageNucleinAcid;
    }

    public void setImageNucleinAcid(List<String> imageNucleinAcid) {
        this.imageNucleinAcid = imageNucleinAcid;
    }

    public List<String> getImagePlace() {
        return imagePlace;
    }

    public void setImagePlace(List<String> imagePlace) {
        this.imagePlace = imagePlace;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getHasPositive() {
        return hasPositive;
    }

    public void setHasPositive(String hasPositive) {
        this.hasPositive = hasPositive;
    }

    public String getCodeColor() {
        return codeColor;
    }

    public void setCodeColor(String codeColor) {
        this.codeColor = codeColor;
    }

    public String getNucleinAcidStatus() {
        return nucleinAcidStatus;
    }

    public void setNucleinAcidStatus(String nucleinAcidStatus) {
        this.nucleinAcidStatus = nucleinAcidStatus;
    }

    public String getVaccineStatus() {
        return vaccineStatus;
    }

    public void setVaccineStatus(String vaccineStatus) {
        this.vaccineStatus = vaccineStatus;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelOther() {
        return labelOther;
    }

    public void setLabelOther(String labelOther) {
        this.labelOther = labelOther;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the word null and prints lists through their
        // own toString, so an absent list shows as null while an empty one shows as [].
        return "HealthInfoBean{" +
                "stationId='" + stationId + '\'' +
                ", label='" + label + '\'' +
                ", labelOther='" + labelOther + '\'' +
                ", hasPositive='" + hasPositive + '\'' +
                ", codeColor='" + codeColor + '\'' +
                ", nucleinAcidStatus='" + nucleinAcidStatus + '\'' +
                ", vaccineStatus='" + vaccineStatus + '\'' +
                ", from='" + from + '\'' +
                ", name='" + name + '\'' +
                ", stationName='" + stationName + '\'' +
                ", phone='" + phone + '\'' +
                ", imageMasks=" + imageMasks +
                ", imageNucleinAcid=" + imageNucleinAcid +
                ", imagePlace=" + imagePlace +
                '}';
    }
}

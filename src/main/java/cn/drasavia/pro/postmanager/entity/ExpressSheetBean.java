/*
 * Stores sender, receiver, mail-number and fee details for one record as a plain mutable object
 * with no behaviour. Almost every field is a String, including weights and charges; zffs and
 * receiver_flag are ints, and markingInfos is a nested object. Every field has a getter that
 * returns it unchanged and a setter that assigns the argument without checks, so null, empty or
 * malformed values pass straight through to whatever reads them. The nested MarkingInfosBean,
 * PRIBean and ValueBean chain ends in a list of Integer, and any level of that chain can be null.
 */
package cn.drasavia.pro.postmanager.entity;

import java.util.List;

/**
 * 打印的电子面单实体
 */

public class ExpressSheetBean {

    /**
     * Order identifiers are held as Strings, so numeric-looking ids keep any leading zeros and are
     * never parsed here.
     */
    private String order_serial_no;
    private String partner_id;
    private String partner_orderid;
    private String mailno_used;
    private String order_type;
    /**
     * Sender contact and address block: name, phone, branch, mobile, area names, street address,
     * postcode and company are separate Strings, and nothing here combines them into one address
     * line.
     */
    private String sender_name;
    private String sender_phone;
    private String sender_branch;
    private String sender_mobile;
    private String sender_area_names;
    private String sender_address;
    private String sender_postcode;
    private String sender_company;
    /**
     * Receiver block, mirroring the sender fields; receiver_area_ids, receiver_branch and
     * receiver_branch_jc are declared further down.
     */
    private String receiver_name;
    private String receiver_phone;
    private String receiver_mobile;
    private String receiver_area_names;
    private String receiver_address;
    private String receiver_postcode;
    private String receiver_company;
    /**
     * node_id and status are Strings; status has a companion status_remark further down, and
     * setting one never changes the other.
     */
    private String node_id;
    private String status;
    private String cus_area1;
    private String cus_area2;
    /**
     * A plain String; no date parsing or formatting happens in this class, so its format is
     * whatever the setter received.
     */
    private String create_time;
    private String wave_no;
    private String collection_value;
    /**
     * One of only two int fields, so it reads 0 rather than null when never set; a caller cannot
     * tell an unset value from a real 0.
     */
    private int zffs;
    /**
     * Weight, value, size and the charge fields are Strings, so no arithmetic, rounding or unit
     * conversion is done here; a reader that needs numbers must parse them and handle null or
     * blank text.
     */
    private String weight;
    private String value;
    private String size;
    private String freight;
    private String premium;
    private String other_charges;
    private String collection_currency;
    private String remark;
    /**
     * Area id strings are kept apart from the area name strings above; the class does not keep the
     * two in step.
     */
    private String receiver_area_ids;
    private String sender_area_ids;
    private String receiver_branch;
    private String status_remark;
    /**
     * Four separate code strings numbered one to four, each with its own accessor and no link
     * between them.
     */
    private String one_code;
    private String two_code;
    private String three_code;
    private String four_code;
    private String package_wd;
    private String package_wdjc;
    private String fbcdbm;
    private String fbcdmc;
    /**
     * Free-form Strings; no flag is parsed to a boolean here, in contrast with the int
     * receiver_flag below.
     */
    private String options;
    private String trade_code;
    private String ems_flag;
    /**
     * The second int field; like zffs, it defaults to 0.
     */
    private int receiver_flag;
    /**
     * mailno and mailno_barcode are independent Strings; setting one updates neither the other nor
     * mailno_used.
     */
    private String mailno;
    /**
     * Numbered pairs of plain Strings with no code relating them.
     */
    private String shi1;
    private String sheng1;
    private String shi2;
    private String sheng2;
    private String innerProvinceName;
    private String receiver_branch_jc;
    private String sender_branch_jc;
    private String mailno_barcode;
    private String tname;
    private String baima_tname;
    /**
     * position, bigpen_code, lattice_mouth_no, dispatch_code, position_no and position_zz are each
     * kept as their own String with no cross-check.
     */
    private String position;
    private String bigpen_code;
    private String lattice_mouth_no;
    private String dispatch_code;
    private String position_no;
    /**
     * Holds text only; this class produces no image or encoding from it.
     */
    private String qrcode;
    private String position_zz;
    private String tp_status;
    private String cus_area3;
    private String mulPck;
    private String nb_ckh;
    private String m_vir;
    /**
     * The receipt fields form their own group next to one_code through four_code, package_wd and
     * fbcdmc; no code copies values between the groups, so each must be set on its own.
     */
    private String receiptNo;
    private String receiptOne;
    private String receiptTwo;
    private String receiptThree;
    private String receiptFour;
    private String receiptPackage;
    private String receiptFbcdmc;
    /**
     * Further independent Strings, each with its own accessor.
     */
    private String mdInfo;
    private String yzm;
    private String mdType;
    private String mdjc;
    private String adCode;
    /**
     * Set independently of markingInfos; nothing here checks that the two agree.
     */
    private String markingTypes;
    /**
     * Null until setMarkingInfos is called; it is the root of the only nested object chain in this
     * class.
     */
    private MarkingInfosBean markingInfos;

    /**
     * Returns the stored value as is; like every String getter here, it gives null when the setter
     * was never called.
     */
    public String getOrder_serial_no() {
        return order_serial_no;
    }

    /**
     * Stores the argument without trimming or validation; the same holds for every setter in the
     * class.
     */
    public void setOrder_serial_no(String order_serial_no) {
        this.order_serial_no = order_serial_no;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getPartner_orderid() {
        return partner_orderid;
    }

    public void setPartner_orderid(String partner_orderid) {
        this.partner_orderid = partner_orderid;
    }

    public String getMailno_used() {
        return mailno_used;
    }

    public void setMailno_used(String mailno_used) {
        this.mailno_used = mailno_used;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getSender_phone() {
        return sender_phone;
    }

    public void setSender_phone(String sender_phone) {
        this.sender_phone = sender_phone;
    }

    public String getSender_branch() {
        return sender_branch;
    }

    public void setSender_branch(String sender_branch) {
        this.sender_branch = sender_branch;
    }

    public String getSender_mobile() {
        return sender_mobile;
    }

    public void setSender_mobile(String sender_mobile) {
        this.sender_mobile = sender_mobile;
    }

    public String getSender_area_names() {
        return sender_area_names;
    }

    public void setSender_area_names(String sender_area_names) {
        this.sender_area_names = sender_area_names;
    }

    public String getSender_address() {
        return sender_address;
    }

    public void setSender_address(String sender_address) {
        this.sender_address = sender_address;
    }

    public String getSender_postcode() {
        return sender_postcode;
    }

    public void setSender_postcode(String sender_postcode) {
        this.sender_postcode = sender_postcode;
    }

    public String getSender_company() {
        return sender_company;
    }

    public void setSender_company(String sender_company) {
        this.sender_company = sender_company;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getReceiver_area_names() {
        return receiver_area_names;
    }

    public void setReceiver_area_names(String receiver_area_names) {
        this.receiver_area_names = receiver_area_names;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getReceiver_postcode() {
        return receiver_postcode;
    }

    public void setReceiver_postcode(String receiver_postcode) {
        this.receiver_postcode = receiver_postcode;
    }

    public String getReceiver_company() {
        return receiver_company;
    }

    public void setReceiver_company(String receiver_company) {
        this.receiver_company = receiver_company;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCus_area1() {
        return cus_area1;
    }

    public void setCus_area1(String cus_area1) {
        this.cus_area1 = cus_area1;
    }

    public String getCus_area2() {
        return cus_area2;
    }

    public void setCus_area2(String cus_area2) {
        this.cus_area2 = cus_area2;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getWave_no() {
        return wave_no;
    }

    public void setWave_no(String wave_no) {
        this.wave_no = wave_no;
    }

    public String getCollection_value() {
        return collection_value;
    }

    public void setCollection_value(String collection_value) {
        this.collection_value = collection_value;
    }

    /**
     * Returns 0 when never set, since the field is a primitive int.
     */
    public int getZffs() {
        return zffs;
    }

    /**
     * Accepts any int; nothing limits the value to a set of codes.
     */
    public void setZffs(int zffs) {
        this.zffs = zffs;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getOther_charges() {
        return other_charges;
    }

    public void setOther_charges(String other_charges) {
        this.other_charges = other_charges;
    }

    public String getCollection_currency() {
        return collection_currency;
    }

    public void setCollection_currency(String collection_currency) {
        this.collection_currency = collection_currency;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiver_area_ids() {
        return receiver_area_ids;
    }

    public void setReceiver_area_ids(String receiver_area_ids) {
        this.receiver_area_ids = receiver_area_ids;
    }

    public String getSender_area_ids() {
        return sender_area_ids;
    }

    public void setSender_area_ids(String sender_area_ids) {
        this.sender_area_ids = sender_area_ids;
    }

    public String getReceiver_branch() {
        return receiver_branch;
    }

    public void setReceiver_branch(String receiver_branch) {
        this.receiver_branch = receiver_branch;
    }

    public String getStatus_remark() {
        return status_remark;
    }

    public void setStatus_remark(String status_remark) {
        this.status_remark = status_remark;
    }

    public String getOne_code() {
        return one_code;
    }

    public void setOne_code(String one_code) {
        this.one_code = one_code;
    }

    public String getTwo_code() {
        return two_code;
    }

    public void setTwo_code(String two_code) {
        this.two_code = two_code;
    }

    public String getThree_code() {
        return three_code;
    }

    public void setThree_code(String three_code) {
        this.three_code = three_code;
    }

    public String getFour_code() {
        return four_code;
    }

    public void setFour_code(String four_code) {
        this.four_code = four_code;
    }

    public String getPackage_wd() {
        return package_wd;
    }

    public void setPackage_wd(String package_wd) {
        this.package_wd = package_wd;
    }

    public String getPackage_wdjc() {
        return package_wdjc;
    }

    public void setPackage_wdjc(String package_wdjc) {
        this.package_wdjc = package_wdjc;
    }

    public String getFbcdbm() {
        return fbcdbm;
    }

    public void setFbcdbm(String fbcdbm) {
        this.fbcdbm = fbcdbm;
    }

    public String getFbcdmc() {
        return fbcdmc;
    }

    public void setFbcdmc(String fbcdmc) {
        this.fbcdmc = fbcdmc;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getTrade_code() {
        return trade_code;
    }

    public void setTrade_code(String trade_code) {
        this.trade_code = trade_code;
    }

    public String getEms_flag() {
        return ems_flag;
    }

    public void setEms_flag(String ems_flag) {
        this.ems_flag = ems_flag;
    }

    public int getReceiver_flag() {
        return receiver_flag;
    }

    /**
     * Accepts any int, negatives included, with no range check.
     */
    public void setReceiver_flag(int receiver_flag) {
        this.receiver_flag = receiver_flag;
    }

    public String getMailno() {
        return mailno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public String getShi1() {
        return shi1;
    }

    public void setShi1(String shi1) {
        this.shi1 = shi1;
    }

    public String getSheng1() {
        return sheng1;
    }

    public void setSheng1(String sheng1) {
        this.sheng1 = sheng1;
    }

    public String getShi2() {
        return shi2;
    }

    public void setShi2(String shi2) {
        this.shi2 = shi2;
    }

    public String getSheng2() {
        return sheng2;
    }

    public void setSheng2(String sheng2) {
        this.sheng2 = sheng2;
    }

    public String getInnerProvinceName() {
        return innerProvinceName;
    }

    public void setInnerProvinceName(String innerProvinceName) {
        this.innerProvinceName = innerProvinceName;
    }

    public String getReceiver_branch_jc() {
        return receiver_branch_jc;
    }

    public void setReceiver_branch_jc(String receiver_branch_jc) {
        this.receiver_branch_jc = receiver_branch_jc;
    }

    public String getSender_branch_jc() {
        return sender_branch_jc;
    }

    public void setSender_branch_jc(String sender_branch_jc) {
        this.sender_branch_jc = sender_branch_jc;
    }

    public String getMailno_barcode() {
        return mailno_barcode;
    }

    public void setMailno_barcode(String mailno_barcode) {
        this.mailno_barcode = mailno_barcode;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getBaima_tname() {
        return baima_tname;
    }

    public void setBaima_tname(String baima_tname) {
        this.baima_tname = baima_tname;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBigpen_code() {
        return bigpen_code;
    }

    public void setBigpen_code(String bigpen_code) {
        this.bigpen_code = bigpen_code;
    }

    public String getLattice_mouth_no() {
        return lattice_mouth_no;
    }

    public void setLattice_mouth_no(String lattice_mouth_no) {
        this.lattice_mouth_no = lattice_mouth_no;
    }

    public String getDispatch_code() {
        return dispatch_code;
    }

    public void setDispatch_code(String dispatch_code) {
        this.dispatch_code = dispatch_code;
    }

    public String getPosition_no() {
        return position_no;
    }

    public void setPosition_no(String position_no) {
        this.position_no = position_no;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getPosition_zz() {
        return position_zz;
    }

    public void setPosition_zz(String position_zz) {
        this.position_zz = position_zz;
    }

    public String getTp_status() {
        return tp_status;
    }

    public void setTp_status(String tp_status) {
        this.tp_status = tp_status;
    }

    public String getCus_area3() {
        return cus_area3;
    }

    public void setCus_area3(String cus_area3) {
        this.cus_area3 = cus_area3;
    }

    public String getMulPck() {
        return mulPck;
    }

    public void setMulPck(String mulPck) {
        this.mulPck = mulPck;
    }

    public String getNb_ckh() {
        return nb_ckh;
    }

    public void setNb_ckh(String nb_ckh) {
        this.nb_ckh = nb_ckh;
    }

    public String getM_vir() {
        return m_vir;
    }

    public void setM_vir(String m_vir) {
        this.m_vir = m_vir;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getReceiptOne() {
        return receiptOne;
    }

    public void setReceiptOne(String receiptOne) {
        this.receiptOne = receiptOne;
    }

    public String getReceiptTwo() {
        return receiptTwo;
    }

    public void setReceiptTwo(String receiptTwo) {
        this.receiptTwo = receiptTwo;
    }

    public String getReceiptThree() {
        return receiptThree;
    }

    public void setReceiptThree(String receiptThree) {
        this.receiptThree = receiptThree;
    }

    public String getReceiptFour() {
        return receiptFour;
    }

    public void setReceiptFour(String receiptFour) {
        this.receiptFour = receiptFour;
    }

    public String getReceiptPackage() {
        return receiptPackage;
    }

    public void setReceiptPackage(String receiptPackage) {
        this.receiptPackage = receiptPackage;
    }

    public String getReceiptFbcdmc() {
        return receiptFbcdmc;
    }

    public void setReceiptFbcdmc(String receiptFbcdmc) {
        this.receiptFbcdmc = receiptFbcdmc;
    }

    public String getMdInfo() {
        return mdInfo;
    }

    public void setMdInfo(String mdInfo) {
        this.mdInfo = mdInfo;
    }

    public String getYzm() {
        return yzm;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }

    public String getMdType() {
        return mdType;
    }

    public void setMdType(String mdType) {
        this.mdType = mdType;
    }

    public String getMdjc() {
        return mdjc;
    }

    public void setMdjc(String mdjc) {
        this.mdjc = mdjc;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getMarkingTypes() {
        return markingTypes;
    }

    public void setMarkingTypes(String markingTypes) {
        this.markingTypes = markingTypes;
    }

    /**
     * May return null; reaching privacyConfig means null-checking getMarkingInfos(), then
     * getPRI(), then getValue(), then getPrivacyConfig() in turn.
     */
    public MarkingInfosBean getMarkingInfos() {
        return markingInfos;
    }

    /**
     * Stores the reference itself, so later changes the caller makes to that object show through
     * this bean.
     */
    public void setMarkingInfos(MarkingInfosBean markingInfos) {
        this.markingInfos = markingInfos;
    }

    /**
     * Holds only the PRI field, the first step of the chain down to privacyConfig.
     */
    public static class MarkingInfosBean {

        private PRIBean PRI;

        public PRIBean getPRI() {
            return PRI;
        }

        public void setPRI(PRIBean PRI) {
            this.PRI = PRI;
        }

        /**
         * Holds only value, the ValueBean one level further down.
         */
        public static class PRIBean {

            private ValueBean value;

            public ValueBean getValue() {
                return value;
            }

            public void setValue(ValueBean value) {
                this.value = value;
            }

            /**
             * Innermost level: a list of Integer whose entries this class never reads or checks.
             */
            public static class ValueBean {
                private List<Integer> privacyConfig;

                /**
                 * Returns the stored list itself, not a copy, so a caller that modifies it changes
                 * this bean's data; null if never set.
                 */
                public List<Integer> getPrivacyConfig() {
                    return privacyConfig;
                }

                /**
                 * Keeps the caller's list reference; no copy, sort or dedupe is made, so duplicate
                 * or null entries stay as given.
                 */
                public void setPrivacyConfig(List<Integer> privacyConfig) {
                    this.privacyConfig = privacyConfig;
                }
            }
        }
    }
}

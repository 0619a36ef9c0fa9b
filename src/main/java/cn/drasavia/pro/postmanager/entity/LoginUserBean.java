/*
 * Holds the result of a login as plain Serializable data: one session id plus a list of
 * per-station role entries, each with its own session id, station details, role and integer flags.
 * Every field is public, so callers may set them directly or through the accessors, which add no
 * checks or conversion. Java serialization of the outer object also needs the list's
 * implementation and every element in it to be Serializable.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;
import java.util.List;

public class LoginUserBean implements Serializable{

    public String sessionId;
    public List<StationRoleBean> stationRoleList;

    /**
     * Static nested rather than inner, so serializing an entry does not pull in a reference to an
     * enclosing LoginUserBean.
     */
    public static class StationRoleBean implements  Serializable{
        public int stationId;
        public int stationType;
        public String stationName;
        public String stationAddr;
        public int role;
        public int isShowManage;
        /**
         * Separate from the outer sessionId; nothing here keeps the two values equal.
         */
        public String sessionId;

        public int isChild;
        public int stationWork;

        public void setIsChild(int isChild) {
            this.isChild = isChild;
        }

        public int getIsChild() {
            return isChild;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public void setStationType(int stationType) {
            this.stationType = stationType;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setStationAddr(String stationAddr) {
            this.stationAddr = stationAddr;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getStationId() {
            return stationId;
        }

        public int getStationType() {
            return stationType;
        }

        public String getStationName() {
            return stationName;
        }

        public String getStationAddr() {
            return stationAddr;
        }

        public int getRole() {
            return role;
        }

        public int getIsShowManage() {
            return isShowManage;
        }

        public void setIsShowManage(int isShowManage) {
            this.isShowManage = isShowManage;
        }

        // The business type is stored in the stationWork field.
        public int getBusinessType() {
            return stationWork;
        }

        /**
         * Calling this is the same as assigning stationWork directly; the parameter takes the
         * field's name, not the accessor's.
         */
        public void setBusinessType(int stationWork) {
            this.stationWork = stationWork;
        }
    }
}

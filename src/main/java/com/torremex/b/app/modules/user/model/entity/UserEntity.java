package com.torremex.b.app.modules.user.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user: who they are, and the institutions (offices) they work for with the stores
 * (companies) and roles they have there. A registered customer's details (api/newuser/detail) come
 * in the same shape, and the customer screens pass them in an Intent.
 */
public class UserEntity implements Serializable {
    /**
     * A customer's details: the registration's id, sex, age, phone area code, emergency phone,
     * remarks, source and intended course (as shown), registration date and follow-up notes.
     */
    private String dengjiUserId;
    private String sex;
    private String age;
    private String area;
    private String emergencyPhone;
    private String remarks;
    private String dataFromStr;
    private String intentCourse;
    private String createDate;
    private List<String> genJinList;

    public String getDengjiUserId() {
        return dengjiUserId;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDataFromStr() {
        return dataFromStr;
    }

    public String getIntentCourse() {
        return intentCourse;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<String> getGenJinList() {
        return genJinList;
    }

    private String userId;
    private String name;
    private String mobile;
    private String photo;
    /**
     * "1" on the user's first log-in, when the first store or classroom is still to be set up.
     */
    private String isFirst;
    private List<UserOfficeListBean> userOfficeList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public List<UserOfficeListBean> getUserOfficeList() {
        return userOfficeList;
    }

    public void setUserOfficeList(List<UserOfficeListBean> userOfficeList) {
        this.userOfficeList = userOfficeList;
    }

    /**
     * An institution the user works for; an office admin holds every permission in
     * {@code officeAdminPermission}.
     */
    public static class UserOfficeListBean {
        private String officeId;
        private String officeName;
        private boolean officeAdmin;
        private List<String> officeAdminPermission;
        private GlobalConfigEntity globalConfigVO;
        private List<CompanyListBean> companyList;

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public String getOfficeName() {
            return officeName;
        }

        public void setOfficeName(String officeName) {
            this.officeName = officeName;
        }

        public boolean isOfficeAdmin() {
            return officeAdmin;
        }

        public void setOfficeAdmin(boolean officeAdmin) {
            this.officeAdmin = officeAdmin;
        }

        public List<String> getOfficeAdminPermission() {
            return officeAdminPermission;
        }

        public void setOfficeAdminPermission(List<String> officeAdminPermission) {
            this.officeAdminPermission = officeAdminPermission;
        }

        public GlobalConfigEntity getGlobalConfigVO() {
            return globalConfigVO;
        }

        public void setGlobalConfigVO(GlobalConfigEntity globalConfigVO) {
            this.globalConfigVO = globalConfigVO;
        }

        public List<CompanyListBean> getCompanyList() {
            return companyList;
        }

        public void setCompanyList(List<CompanyListBean> companyList) {
            this.companyList = companyList;
        }

        /**
         * A store of the institution, with the user's roles and permissions there.
         */
        public static class CompanyListBean {
            private String companyId;
            private String companyName;
            private String officeName;
            private List<String> permission;
            private List<UserRoleListBean> userRoleList;

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getOfficeName() {
                return officeName;
            }

            public void setOfficeName(String officeName) {
                this.officeName = officeName;
            }

            public List<String> getPermission() {
                return permission;
            }

            public void setPermission(List<String> permission) {
                this.permission = permission;
            }

            public List<UserRoleListBean> getUserRoleList() {
                return userRoleList;
            }

            public void setUserRoleList(List<UserRoleListBean> userRoleList) {
                this.userRoleList = userRoleList;
            }

            /**
             * A role of the user in the store, such as "shop_manager".
             */
            public static class UserRoleListBean {
                private String roleEnname;

                public String getRoleEnname() {
                    return roleEnname;
                }

                public void setRoleEnname(String roleEnname) {
                    this.roleEnname = roleEnname;
                }
            }
        }
    }
}

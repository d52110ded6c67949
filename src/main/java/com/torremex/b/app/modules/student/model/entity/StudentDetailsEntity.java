/*
 * Holds one student's profile as decoded from the detail response, together with the cards the
 * student holds and, inside each card, the classes it is linked to. Most getters return fields
 * unchanged, but a few on CardListBean and ClassStuListBean swap null for an empty string, so
 * callers receive text instead of null. Both the outer type and CardListBean translate a dataFrom
 * code into a display label. All three levels are Serializable, so the whole tree can be passed
 * around with Java serialization.
 */
package com.torremex.b.app.modules.student.model.entity;

import java.io.Serializable;
import java.util.List;

public class StudentDetailsEntity implements Serializable {
    private String area;
    /**
     * Dates such as birthDay and createDate are kept as strings in whatever format the server
     * sends, and nothing here parses them.
     */
    private String birthDay;
    private String createDate;
    private String dataFrom;
    private String emergencyPhone;
    private String facebaidu;
    private String guwen;
    private String mobile;
    private String name;
    private String pinyinFirst;
    private String remarks;
    private String sex;
    private String userId;
    /**
     * May be null when never set, because getCardList returns it with no default.
     */
    private List<CardListBean> cardList;

    /**
     * Maps the source code to a label. Null gives an empty string, and each of "1" through "7"
     * gives a fixed label. Any other value, such as "9", matches no case and is returned as is.
     * The null check must come first, because switching on a null String throws
     * NullPointerException.
     */
    public String getDataFromStr() {
        if (null == dataFrom) {
            return "";
        }
        switch (dataFrom) {
            case "1":
                return "美团";
            case "2":
                return "地推";
            case "3":
                return "官网";
            case "4":
                return "学员介绍";
            case "5":
                return "门店自身流量";
            case "6":
                return "活动";
            case "7":
                return "其它";
        }
        return dataFrom;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getFacebaidu() {
        return facebaidu;
    }

    public void setFacebaidu(String facebaidu) {
        this.facebaidu = facebaidu;
    }

    public String getGuwen() {
        return guwen;
    }

    public void setGuwen(String guwen) {
        this.guwen = guwen;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public void setPinyinFirst(String pinyinFirst) {
        this.pinyinFirst = pinyinFirst;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardListBean> cardList) {
        this.cardList = cardList;
    }

    /**
     * One card held by the student. Almost every field is a String, including amounts, dates and
     * flag-like fields such as isStop, isClose and isExpire, so callers must compare or parse them
     * as text.
     */
    public static class CardListBean implements Serializable {
        private String balance;
        private String dataFrom;
        private String cardCourseType;
        private String cardId;
        private String cardName;
        private String courseSituation;
        private String discountPrice;
        private String endDate;
        private String isExpire;
        private String payType;
        /**
         * The only numeric field in this class. An int defaults to 0 if never set, so a 0 cannot
         * be told apart from a missing value.
         */
        private int shengyu;
        private String startDate;
        private String stuGroupId;
        private String totalPay;
        private String isStop;
        private String isClose;
        private String endType;
        private String stopStartDate;
        private String stopEndDate;
        /**
         * cardTotalFrequency and cardValidDays are counts held as strings. A caller must parse
         * them, for example Integer.parseInt("30") gives 30, and must handle null or non-numeric
         * text first.
         */
        private String cardTotalFrequency;
        private String cardValidDays;
        private String packageType;
        /**
         * Like the other flag-like fields, this is held as text, and no getter in this class reads
         * it to derive anything.
         */
        private String isViewStop;

        public String getIsViewStop() {
            return isViewStop;
        }

        public void setIsViewStop(String isViewStop) {
            this.isViewStop = isViewStop;
        }

        public String getEndType() {
            return endType;
        }

        public void setEndType(String endType) {
            this.endType = endType;
        }

        public String getIsClose() {
            return isClose;
        }

        public void setIsClose(String isClose) {
            this.isClose = isClose;
        }

        public String getIsStop() {
            return isStop;
        }

        public void setIsStop(String isStop) {
            this.isStop = isStop;
        }

        public String getStopStartDate() {
            return stopStartDate;
        }

        public void setStopStartDate(String stopStartDate) {
            this.stopStartDate = stopStartDate;
        }

        public String getStopEndDate() {
            return stopEndDate;
        }

        public void setStopEndDate(String stopEndDate) {
            this.stopEndDate = stopEndDate;
        }

        public String getCardTotalFrequency() {
            return cardTotalFrequency;
        }

        public void setCardTotalFrequency(String cardTotalFrequency) {
            this.cardTotalFrequency = cardTotalFrequency;
        }

        public String getCardValidDays() {
            return cardValidDays;
        }

        public void setCardValidDays(String cardValidDays) {
            this.cardValidDays = cardValidDays;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        /**
         * Declared after the accessors above, but it is an ordinary instance field like the rest.
         * It may be null, because getClassStuList adds no default.
         */
        private List<ClassStuListBean> classStuList;

        /**
         * A null balance comes back as an empty string, so a caller can display or concatenate it
         * without a null check. The stored field still keeps the null.
         */
        public String getBalance() {
            return balance == null ? "" : balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCardCourseType() {
            return cardCourseType;
        }

        public void setCardCourseType(String cardCourseType) {
            this.cardCourseType = cardCourseType;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCourseSituation() {
            return courseSituation;
        }

        public void setCourseSituation(String courseSituation) {
            this.courseSituation = courseSituation;
        }

        public String getDataFrom() {
            return dataFrom;
        }

        /**
         * Same mapping as the outer getDataFromStr, applied to the card's own dataFrom. Null gives
         * an empty string, codes "1" to "7" give labels and anything else is returned unchanged. A
         * change to one table must be copied to the other to keep the two in step.
         */
        public String getDataFromStr() {
            if (null == dataFrom) {
                return "";
            }
            // An empty string matches no case, so it falls through and is returned as the empty
            // string itself.
            switch (dataFrom) {
                case "1":
                    return "美团";
                case "2":
                    return "地推";
                case "3":
                    return "官网";
                case "4":
                    return "学员介绍";
                case "5":
                    return "门店自身流量";
                case "6":
                    return "活动";
                case "7":
                    return "其它";
            }
            return dataFrom;
        }

        public void setDataFrom(String dataFrom) {
            this.dataFrom = dataFrom;
        }

        /**
         * discountPrice, endDate and startDate all follow this null-to-empty rule, so an empty
         * result can mean either no value or a value the server sent as empty.
         */
        public String getDiscountPrice() {
            return discountPrice == null ? "" : discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getEndDate() {
            return endDate == null ? "" : endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Unlike the dates, isExpire and the stop and close fields come back as stored, null
         * included.
         */
        public String getIsExpire() {
            return isExpire;
        }

        public void setIsExpire(String isExpire) {
            this.isExpire = isExpire;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public int getShengyu() {
            return shengyu;
        }

        public void setShengyu(int shengyu) {
            this.shengyu = shengyu;
        }

        public String getStartDate() {
            return startDate == null ? "" : startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStuGroupId() {
            return stuGroupId;
        }

        public void setStuGroupId(String stuGroupId) {
            this.stuGroupId = stuGroupId;
        }

        /**
         * totalPay has no null default, unlike balance and discountPrice.
         */
        public String getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(String totalPay) {
            this.totalPay = totalPay;
        }

        public List<ClassStuListBean> getClassStuList() {
            return classStuList;
        }

        public void setClassStuList(List<ClassStuListBean> classStuList) {
            this.classStuList = classStuList;
        }

        /**
         * Class link inside a card, which ties a class and its course to a student id. className
         * and courseName default to empty strings, while classId, courseId and studentId are
         * returned as stored.
         */
        public static class ClassStuListBean implements Serializable {
            private String classId;
            private String className;
            private String courseId;
            private String courseName;
            private String studentId;

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName == null ? "" : courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }
        }
    }
}

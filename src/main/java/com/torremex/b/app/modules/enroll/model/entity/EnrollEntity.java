/*
 * Two-level catalogue for an enrollment form: each course holds its classes, and each card type
 * holds its priced cards. A class is reached only through its course and a card only through its
 * type. The getters hand back the stored lists themselves, not copies, so a change made through a
 * returned list changes this entity. A list that was never set is null, so check it before
 * iterating.
 */
package com.torremex.b.app.modules.enroll.model.entity;

import java.util.List;

/**
 * What the enroll form offers (api/newuser/baoming/init): the courses with their classes and the package cards by type.
 */
public class EnrollEntity {
    /**
     * courseList and cardTypeList are independent of each other: nothing in the data ties a card
     * type to a course, so choosing a course does not narrow the cards.
     */
    private List<CourseListBean> courseList;
    private List<CardTypeListBean> cardTypeList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    public List<CardTypeListBean> getCardTypeList() {
        return cardTypeList;
    }

    public void setCardTypeList(List<CardTypeListBean> cardTypeList) {
        this.cardTypeList = cardTypeList;
    }

    /**
     * A course that can be enrolled in, with its classes.
     */
    public static class CourseListBean {
        private String id;
        private String name;
        /**
         * A course with no classes may have a null or an empty classList, and both cases need
         * handling.
         */
        private List<ClassListBean> classList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }

        /**
         * A class of the course.
         */
        public static class ClassListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * A package type, named by a string resource id, with its cards.
     */
    public static class CardTypeListBean {
        /**
         * packageName holds an int, not text, so code that displays it must turn that int into
         * text itself; printing it directly shows only the number.
         */
        private int packageName;
        private List<CardListBeanX> cardList;

        public int getPackageName() {
            return packageName;
        }

        public void setPackageName(int packageName) {
            this.packageName = packageName;
        }

        public List<CardListBeanX> getCardList() {
            return cardList;
        }

        public void setCardList(List<CardListBeanX> cardList) {
            this.cardList = cardList;
        }

        /**
         * A package card with its price.
         */
        public static class CardListBeanX {
            private String id;
            private String name;
            /**
             * price is a String, so sums or comparisons need parsing first; a value that isn't a
             * number is kept as given.
             */
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}

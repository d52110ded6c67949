/*
 * Holds a summary block plus a list of per-class rows, with plain getters and setters for each
 * value. The outer class is Serializable and nests two static bean types: TopSummaryBean for the
 * totals and DataAnalyzeListBean for each row. Fields start as null or 0 and are only changed
 * through the setters.
 */
package com.torremex.b.app.modules.welcome.model.entity;

import java.io.Serializable;
import java.util.List;

public class HomeManagerEntity implements Serializable {

    private TopSummaryBean topSummary;
    /**
     * Stays null until set; the getter returns the stored list itself, so changes made through it
     * change this entity.
     */
    private List<DataAnalyzeListBean> dataAnalyzeList;

    public TopSummaryBean getTopSummary() {
        return topSummary;
    }

    public void setTopSummary(TopSummaryBean topSummary) {
        this.topSummary = topSummary;
    }

    public List<DataAnalyzeListBean> getDataAnalyzeList() {
        return dataAnalyzeList;
    }

    public void setDataAnalyzeList(List<DataAnalyzeListBean> dataAnalyzeList) {
        this.dataAnalyzeList = dataAnalyzeList;
    }

    /**
     * classes, customers and students are kept as strings, so callers must parse them to compute
     * with them; the two unknown counts are ints that read 0 when never set.
     */
    public static class TopSummaryBean {
        private String classes;
        private String customers;
        private String students;
        private int unknownDengjiNum;
        private int unknownStudentNum;

        public String getClasses() {
            return classes;
        }

        public void setClasses(String classes) {
            this.classes = classes;
        }

        public String getCustomers() {
            return customers;
        }

        public void setCustomers(String customers) {
            this.customers = customers;
        }

        public String getStudents() {
            return students;
        }

        public void setStudents(String students) {
            this.students = students;
        }

        public int getUnknownDengjiNum() {
            return unknownDengjiNum;
        }

        public void setUnknownDengjiNum(int unknownDengjiNum) {
            this.unknownDengjiNum = unknownDengjiNum;
        }

        public int getUnknownStudentNum() {
            return unknownStudentNum;
        }

        public void setUnknownStudentNum(int unknownStudentNum) {
            this.unknownStudentNum = unknownStudentNum;
        }
    }

    /**
     * One row of dataAnalyzeList; all five values, the counts included, are strings stored exactly
     * as given, and any never set read null.
     */
    public static class DataAnalyzeListBean {
        private String allStuCount;
        private String className;
        private String daokelv;
        private String maolirun;
        private String realStuCount;

        public String getAllStuCount() {
            return allStuCount;
        }

        public void setAllStuCount(String allStuCount) {
            this.allStuCount = allStuCount;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getDaokelv() {
            return daokelv;
        }

        public void setDaokelv(String daokelv) {
            this.daokelv = daokelv;
        }

        public String getMaolirun() {
            return maolirun;
        }

        public void setMaolirun(String maolirun) {
            this.maolirun = maolirun;
        }

        public String getRealStuCount() {
            return realStuCount;
        }

        public void setRealStuCount(String realStuCount) {
            this.realStuCount = realStuCount;
        }
    }
}

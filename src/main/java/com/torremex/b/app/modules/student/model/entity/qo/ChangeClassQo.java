/*
 * Mutable holder of the parameters for moving a list of users from one class to another, with
 * every field null until its setter runs. ClassStudentSelectPresenter.changeClass fills in
 * companyId from stored preferences before sending it, and on error code 106 passes this same
 * object back to the view.
 */
package com.torremex.b.app.modules.student.model.entity.qo;

import java.util.ArrayList;

/**
 *  **************************************************************
 *   * 拟转班操作的参数
 *   **************************************************************
 *   
 */

public class ChangeClassQo {

    private String companyId;
    private String newClassId;
    private String oldClassId;
    private String sure;
    /**
     * The getter returns the stored list itself, not a copy, so the caller and this object share
     * one list.
     */
    private ArrayList<String> userIdList;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getNewClassId() {
        return newClassId;
    }

    public void setNewClassId(String newClassId) {
        this.newClassId = newClassId;
    }

    public String getOldClassId() {
        return oldClassId;
    }

    public void setOldClassId(String oldClassId) {
        this.oldClassId = oldClassId;
    }

    public String getSure() {
        return sure;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public ArrayList<String> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(ArrayList<String> userIdList) {
        this.userIdList = userIdList;
    }
}

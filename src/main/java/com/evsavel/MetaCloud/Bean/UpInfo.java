/*
 * Serializable holder for an update's explanatory text and an Integer type code, both null until
 * set.
 */
package com.evsavel.MetaCloud.Bean;

import java.io.Serializable;

public class UpInfo implements Serializable {

    private String updateEXplain;
    private Integer updateType;

    public String getUpdateEXplain() {
        return updateEXplain;
    }

    public void setUpdateEXplain(String updateEXplain) {
        this.updateEXplain = updateEXplain;
    }

    public Integer getUpdateType() {
        return updateType;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }
}

/*
 * Generic holder with two independent slots of the same type, one value and one list; neither is
 * initialized, so both start as null.
 */
package net.solroto.okhttp;

import java.util.List;

/**
 * 说明：接口返回的数据，对象放在 model，数组放在 modelList
 */
public class ResultModel<T> {
    private T model;
    private List<T> modelList;

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public List<T> getModelList() {
        return modelList;
    }

    public void setModelList(List<T> modelList) {
        this.modelList = modelList;
    }
}

/*
 * Abstract adapter that gives empty bodies to the progress, start, finish and cancel callbacks, so
 * subclasses write only the remaining ones.
 */
package net.solroto.okhttp;

/**
 * 说明：网络请求回调；调用方只需实现 onSuccess 和 onFail，其余回调为空实现
 */
public abstract class NetCallBack<T> implements NetCallBackInter<T> {

    @Override
    public void onProgress(int progress, int total) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }
}

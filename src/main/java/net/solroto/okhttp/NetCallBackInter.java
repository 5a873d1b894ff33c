/*
 * Callbacks for one network request: start, progress, typed success result, failure with error
 * details, cancellation and finish.
 */
package net.solroto.okhttp;

/**
 * 说明：网络请求回调接口
 */
public interface NetCallBackInter<T> {
    public void onProgress(int progress, int total);

    public void onSuccess(String tag, String threadName, ResultModel<T> result);

    public void onFinish();

    public void onStart();

    public void onCancel();

    public void onFail(boolean isNetError, int errorNo, String message);
}

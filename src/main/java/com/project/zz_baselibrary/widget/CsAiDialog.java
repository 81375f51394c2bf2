/*
 * Shows a question and types out its answer, which is fetched as a stream from an HTTP chat
 * service. setQuestion stores the question, refreshes the views and starts streaming. streamAnswer
 * runs on an io thread, reads the response character by character and emits chunks of ten
 * characters. concatMap spreads each chunk into single characters 50 ms apart, and appendChar adds
 * them to answer on the main thread and redraws. Failures are appended to the answer as an error
 * line. close disposes the subscription and clears it, so late characters are dropped, and then
 * closes the dialog.
 */
package com.project.zz_baselibrary.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

/**
 * cs ai 问答弹窗
 * ClassName CsAiDialog
 */
public class CsAiDialog extends LbDialog {

    private LinearLayout questionArea;
    private TextView questionText;
    private LinearLayout resultArea;
    private TextView resultText;
    private TextView sureButton;
    private ImageView cancelButton;

    /**
     * answer grows as characters arrive and is reset at the start of each stream. The show methods
     * read both fields to fill the views.
     */
    private String question = "";
    private String answer = "";
    /**
     * When this is non-null and not disposed, a stream is active. isStreaming tests exactly that.
     */
    private Disposable getDisposable;

    /**
     * Views are looked up before listeners are bound and before the first display, because both
     * dereference the view fields.
     */
    public CsAiDialog(AppCompatActivity activity, int width, int height) {
        super(activity, width, height, Gravity.CENTER, R.drawable.bl_base_translate);
        initView();
        initListener();
        changePageShow();
    }

    private void initView() {
        questionArea = (LinearLayout) mDialog.findViewById(R.id.bl_dca_question_area);
        questionText = (TextView) mDialog.findViewById(R.id.bl_dca_question);

        resultArea = (LinearLayout) mDialog.findViewById(R.id.bl_dca_result_area);
        resultText = (TextView) mDialog.findViewById(R.id.bl_dca_result);

        sureButton = (TextView) mDialog.findViewById(R.id.bl_dca_operate_sure);
        cancelButton = (ImageView) mDialog.findViewById(R.id.bl_dca_operate_cancel);
    }

    private void initListener() {
        // The confirm and cancel buttons both just close the dialog, which also stops any running
        // stream.
        sureButton.setOnClickListener(v -> close());
        cancelButton.setOnClickListener(v -> close());
    }

    private void refreshResult() {
        showResult();
    }

    /**
     * 显示错误
     *
     * @param error
     */
    private void showError(Throwable error) throws Exception {
        // The error's message is appended when present; a blank or missing message falls back to a
        // fixed "unknown" suffix.
        String errorStr = "获取答案异常,";
        if (error != null && LbStrUtil.isNotBlank(error.getMessage())) {
            errorStr += error.getMessage();
        } else {
            errorStr += "未知";
        }
        appendResult(String.format("【Error】%s", errorStr));
    }

    /**
     * answer is modified on the calling thread, and only the view refresh is posted to the UI
     * thread. Nothing happens when there is no activity.
     */
    private void appendResult(String subResult) {
        if (mActivity == null) {
            return;
        }
        answer += subResult;
        mActivity.runOnUiThread(() -> {
            refreshResult();
        });
    }

    /**
     * 取得答案
     *
     * @param subscriber
     * @throws Exception
     */
    private void streamAnswer(FlowableEmitter<String> subscriber) throws Exception {
        // A blank question ends the stream with an error before any network call. The error is
        // then shown through showError.
        if (LbStrUtil.isBlank(question)) {
            subscriber.onError(new Throwable("对应问题为空"));
            return;
        }
        HttpURLConnection connection = null;
        InputStreamReader reader = null;
        try {
            // The question is URL-encoded as UTF-8 into the query string, and the stream=true
            // parameter is sent with it.
            String urlStr = String.format("https://chat.service.example/chatapi/error/chat?msg=%s&stream=true",
                    URLEncoder.encode(question, "UTF-8"));
            connection = (HttpURLConnection) new URL(urlStr).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "text/html; charset=utf-8");//文本
            // getResponseCode sends the request. Only 200 is read; any other code becomes an error
            // that carries the code.
            int code = connection.getResponseCode();
            if (code == 200) {
                InputStream responseStream = connection.getInputStream();
                if (responseStream == null) {
                    subscriber.onError(new Throwable("网络异常,建立连接失败"));
                    return;
                }
                // No charset is given, so the reader decodes with the platform default charset.
                reader = new InputStreamReader(responseStream);
                int tempChar = -1;
                StringBuilder builder = new StringBuilder();
                // Characters are batched, and every tenth one emits the buffered string. Example:
                // a 23-character answer is emitted as 10, then 10, then the 3 left after the loop.
                while ((tempChar = reader.read()) != -1) {
                    builder.append((char) tempChar);
                    String buildStr = builder.toString();
                    int buildStrLength = buildStr.length();
                    if (buildStrLength >= 10) {
                        subscriber.onNext(builder.toString());
                        builder = new StringBuilder();
                    }
                }
                // The remainder is emitted even when it is empty. An empty chunk yields no
                // characters downstream, so completion simply follows.
                subscriber.onNext(builder.toString());
                subscriber.onComplete();
            } else {
                subscriber.onError(new Throwable(String.format("网络异常,错误码【%s】", code)));
            }
        } catch (Exception e) {
            // Any exception, including a 15 s connect or read timeout, ends the stream through
            // onError.
            subscriber.onError(e);
        } finally {
            // reader.close() can throw here. That exception leaves the method, which declares
            // throws Exception.
            if (connection != null) {
                connection.disconnect();
            }
            if (reader != null) {
                reader.close();
            }
        }
    }

    private void showResult() {
        if (resultArea != null) {
            resultArea.setVisibility(View.VISIBLE);
        }
        if (resultText != null) {
            // While answer is blank, a loading placeholder is shown instead.
            resultText.setText(LbStrUtil.isNotBlank(answer) ? answer : "加载中...");
        }
    }

    private void showQuestion() {
        if (questionArea != null) {
            questionArea.setVisibility(View.VISIBLE);
        }
        if (questionText != null) {
            // A blank question shows an "(empty)" placeholder.
            questionText.setText(LbStrUtil.isNotBlank(question) ? question : "(空)");
        }
    }

    private void appendChar(Character subChar) throws Exception {
        // Characters are dropped once the stream is disposed or close has nulled the disposable.
        if (!isStreaming()) {
            return;
        }
        if (mActivity == null) {
            return;
        }
        // observeOn delivers these calls on the main thread, so the views are updated directly.
        answer += subChar.toString();
        showResult();
    }

    private void showOperateButtons() {
        if (sureButton != null) {
            sureButton.setVisibility(View.VISIBLE);
        }
        if (cancelButton != null) {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    private boolean isStreaming() {
        return getDisposable != null && !getDisposable.isDisposed();
    }

    /**
     * 从服务器获取答案
     */
    private void startStreaming() {
        // Clears the previous answer. appendResult("") then shows the loading placeholder before
        // any data arrives.
        answer = "";
        appendResult("");
        // BUFFER keeps every chunk queued while concatMap types out the earlier chunks one at a
        // time, in order. Each chunk of length n becomes intervalRange(0, n, 0, 50 ms), whose
        // indices are mapped to its characters. Example: a 10-character chunk emits at 0, 50, …
        // 450 ms, and the next chunk starts only after that. Characters go to appendChar and
        // errors go to showError.
        getDisposable = Flowable.create(this::streamAnswer, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())// 生产事件在io
                .concatMap(answer -> Flowable.intervalRange(0, LbStrUtil.toValidStr(answer).length(),
                        0, 50, TimeUnit.MILLISECONDS)
                        .map(index -> LbStrUtil.toValidStr(answer).charAt(index.intValue())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::appendChar, this::showError);
    }

    /**
     * Refreshes the question, the answer area and the buttons together.
     */
    private void changePageShow() {
        showQuestion();
        showResult();
        showOperateButtons();
    }

    @Override
    protected int initViewResId() {
        return R.layout.bl_dialog_cs_ai;
    }

    /**
     * 设置AI问答内容
     *
     * @param question 问题
     */
    public CsAiDialog setQuestion(String question) {
        // The question is stored before streaming starts, because streamAnswer reads this field on
        // the io thread.
        this.question = question;
        changePageShow();
        startStreaming();
        return this;
    }

    @Override
    public void close() {
        // Exceptions from dispose are ignored. The finally block still clears the field, so
        // isStreaming returns false afterwards.
        try {
            if (isStreaming()) {
                getDisposable.dispose();
            }
        } catch (Exception e) {

        } finally {
            getDisposable = null;
        }
        super.close();
    }
}

package app.feature.message.chat.mvp.contract;

import com.lansator.needou.commonsdk.model.ResponseWrapBean;
import com.lansator.needou.message.mvp.model.entity.call.CallRecordBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Model side of the message tab's pages: the requests they send to the app's API.
 */
public interface Providers {
    Observable<ResponseWrapBean<List<CallRecordBean>>> requestCallRecords(int type);
}

/*
 * Declares the model/view pair for a paged video list: the model queries pages and deletes videos,
 * each as an Observable, and the view renders a page or an empty state.
 */
package com.torremex.b.app.modules.video.contract;

import android.app.Activity;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.video.model.entity.VideoEntity;
import com.torremex.b.app.modules.video.model.entity.qo.VideoDelQo;
import com.torremex.b.app.modules.video.model.entity.qo.VideoPageQo;
import com.torremex.core.mvp.IModel;
import com.torremex.core.mvp.IView;

import io.reactivex.Observable;

public interface VideoContract {
    interface Model extends IModel {
        Observable<PageData<VideoEntity>> queryVideos(VideoPageQo qo);
        Observable<ResultData> deleteVideo(VideoDelQo qo);
    }
    interface View extends IView{
        void showVideos(PageData<VideoEntity> pageData, boolean isRefresh);
        void showEmpty();
        /**
         * Hands back the host Activity; view implementations supply it under this name.
         */
        Activity getActivity12();
    }
}

/*
 * Model for the video list screen. It obtains VideoService through the repository manager and
 * exposes paged listing and deletion as observables of PageData and ResultData. Threading, loading
 * indicators and success checks are left to VideoPresenter, which subscribes to these.
 */
package com.torremex.b.app.modules.video.model;

import com.torremex.b.app.base.PageData;
import com.torremex.b.app.base.ResultData;
import com.torremex.b.app.modules.video.contract.VideoContract;
import com.torremex.b.app.modules.video.model.entity.VideoEntity;
import com.torremex.b.app.modules.video.model.entity.qo.VideoDelQo;
import com.torremex.b.app.modules.video.model.entity.qo.VideoPageQo;
import com.torremex.b.app.modules.video.model.service.VideoService;
import com.torremex.core.di.scope.FragmentScope;
import com.torremex.core.integration.IRepositoryManager;
import com.torremex.core.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@FragmentScope
public class VideoModel extends BaseModel implements VideoContract.Model {

    public VideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<VideoEntity>> queryVideos(VideoPageQo qo) {
        // Observable.just takes an already built value, so listVideos is invoked as soon as
        // queryVideos is called. flatMap subscribes to the resulting observable on each
        // subscription and passes its page or error through as is.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(VideoService.class).listVideos(qo))
                .flatMap(new Function<Observable<PageData<VideoEntity>>, ObservableSource<PageData<VideoEntity>>>() {
                    @Override
                    public ObservableSource<PageData<VideoEntity>> apply(Observable<PageData<VideoEntity>> objectObservable) throws Exception {
                        return objectObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteVideo(VideoDelQo qo) {
        // Same pattern for deleteVideo: the response's ResultData, or its error, reaches the
        // subscriber unchanged.
        return Observable
                .just(mRepositoryManager.obtainRetrofitService(VideoService.class).deleteVideo(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}

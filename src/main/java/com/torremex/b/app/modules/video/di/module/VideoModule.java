/*
 * Keeps the view handed to its constructor and returns it as VideoContract.View. It also returns a
 * given VideoModel typed as VideoContract.Model, unchanged in both cases.
 */
package com.torremex.b.app.modules.video.di.module;

import com.torremex.b.app.modules.video.contract.VideoContract;
import com.torremex.b.app.modules.video.model.VideoModel;
import com.torremex.core.di.scope.FragmentScope;

public class VideoModule {
    private VideoContract.View view;

    public VideoModule(VideoContract.View view) {
        this.view = view;
    }
    @FragmentScope
    VideoContract.View provideView(){
        return view;
    }
    @FragmentScope
    VideoContract.Model provideModel(VideoModel model) {
        return model;
    }
}

/*
 * Click handler that turns a download row into one of three view-model calls, chosen by index.
 * Index 0 launches ItemAction with kind 0. Index 1 passes the row's sound to playTrack. Any other
 * value launches ItemAction with kind 1.
 */
package app.focus;

import kotlin.Unit;

public final class ActionCallback implements F3.a_2 {
    public final int index;
    public final HomeViewModel viewModel;
    public final DownloadRow state;

    public ActionCallback(HomeViewModel homeViewModel, DownloadRow downloadRow, int i) {
        this.index = i;
        this.viewModel = homeViewModel;
        this.state = downloadRow;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                HomeViewModel homeViewModel = this.viewModel;
                DownloadRow downloadRow = this.state;
                homeViewModel.launch(new ItemAction(homeViewModel, downloadRow, null, 0));
                return Unit.INSTANCE;
            case 1:
                // The sound is read when the click happens, so the track played is the one the row
                // holds at that moment.
                Sound sound = this.state.sound;
                this.viewModel.playTrack(sound);
                return Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel2 = this.viewModel;
                DownloadRow downloadRow2 = this.state;
                homeViewModel2.launch(new ItemAction(homeViewModel2, downloadRow2, null, 1));
                return Unit.INSTANCE;
        }
    }
}

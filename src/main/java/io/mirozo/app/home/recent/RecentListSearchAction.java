/*
 * Zero-argument callback with two constructors, each of which fixes kind. The SearchViewModel
 * constructor sets kind 0, whose invoke calls clearSearchAndHide, and the State constructor sets
 * kind 1, whose invoke calls showDeleteConfirmIfNeeded.
 */
package io.mirozo.app.home.recent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.search.SearchViewModel;

public final class RecentListSearchAction implements Function0 {
    public final int kind;
    /**
     * Typed Object because it holds a SearchViewModel for kind 0 and a State for kind 1. invoke
     * casts it back according to kind.
     */
    public final Object viewModel;
    public final State state2;
    public final MutableState state;

    public RecentListSearchAction(State viewModel, State state2, MutableState state) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.state2 = state2;
        this.state = state;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        if (this.kind != 0) {
            return RecentPagesScreenKt$RecentPagesScreen$9.showDeleteConfirmIfNeeded((State) this.viewModel, this.state2, this.state);
        }
        Object obj = this.viewModel;
        // The kind-0 constructor stores its second argument in state and its third in state2, and
        // this call passes them on in that same order.
        return RecentListPageKt$RecentListPage$24$2$1.clearSearchAndHide((SearchViewModel) obj, this.state, (MutableState) this.state2);
    }

    public RecentListSearchAction(SearchViewModel viewModel, MutableState state, MutableState state2) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.state = state;
        this.state2 = state2;
    }
}

package com.quarara.vmmapp.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.ui.base.BaseFragment;
import com.quarara.vmmapp.widget.ErrorLayout;
import com.quarara.vmmapp.widget.NoInternetConnectionLayout;

/**
 * Base of the list screens: a RecyclerView with the subclass's adapter, a progress bar, an error
 * layout whose button retries and a no-internet layout.
 */
public abstract class RecyclerViewBaseFragment<T extends RecyclerView.Adapter> extends BaseFragment {

    protected RecyclerView recyclerView;
    protected ProgressBar progressBar;
    protected ErrorLayout errorLayout;
    protected NoInternetConnectionLayout noIntenetLayout;
    private int requestedCount;

    protected abstract T initAdapter();

    /**
     * Called once the last row of the list shows, with the number of rows, to load the next page.
     */
    protected abstract void onScroll(int position);

    protected abstract void onRetryClick();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        errorLayout = (ErrorLayout) view.findViewById(R.id.errorLayout);
        noIntenetLayout = (NoInternetConnectionLayout) view.findViewById(R.id.no_internet_layout);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(initAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int count = layoutManager.getItemCount();
                // Each list size is asked for once, so a page is not requested twice.
                if (dy > 0 && count > requestedCount && layoutManager.findLastVisibleItemPosition() == count - 1) {
                    requestedCount = count;
                    onScroll(count);
                }
            }
        });
        errorLayout.btnError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideErrorLayout();
                onRetryClick();
            }
        });
        return view;
    }

    /**
     * Shows the message; retryVisibility shows or hides its retry button.
     */
    protected void setErroMsg(String message, int retryVisibility) {
        errorLayout.setVisibility(View.VISIBLE);
        errorLayout.setErrorMsg(message, retryVisibility);
    }

    protected void hideErrorLayout() {
        errorLayout.setVisibility(View.GONE);
    }
}

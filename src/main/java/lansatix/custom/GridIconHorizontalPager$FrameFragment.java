package lansatix.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemClickListener;

import model.FrameItem;

import common.AdLog;
import common.Dimens;
import common.Ids;
import common.Layouts;
import common.StringUtils;

/**
 * Shows frame items in a fixed columns-by-rows grid whose cells are sized from the list's measured
 * width and height after the first layout.
 */
public class GridIconHorizontalPager$FrameFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public FrameAdapter adapter;
    public ImageView.ScaleType scaleType = null;

    public ItemClickListener callback;

    public Bitmap girlBitmap;

    public List<FrameItem> frameData;

    public boolean scrollable = false;
    public boolean layoutScrollable = false;

    public int thumbWidth = 0;
    public int thumbHeight = 0;
    public int columns = 0;
    public int rows = 0;

    public GridIconHorizontalPager$FrameFragment() {
        // Required empty public constructor
    }

    @Override
    public void E0(@Nullable Bundle savedInstanceState) {
        super.E0(savedInstanceState);
    }

    @Nullable
    @Override
    public View I0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layouts.lib_fragment_frame, container, false);
        recyclerView = rootView.findViewById(Ids.recycler_list_frame);
        return rootView;
    }

    @Override
    public void d1(View view, @Nullable Bundle savedInstanceState) {
        super.d1(view, savedInstanceState);

        // Arguments must be read first: columns, rows and the scroll flags feed the layout manager
        // built below.
        loadArguments();

        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(z(), columns);
        layoutManager.setScrollEnabled(scrollable);
        // Both scroll fields are read from the same "SCROLLABLE" key, so they always hold the same
        // value when arguments are present.
        layoutManager.J2(layoutScrollable);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);

        // The adapter starts empty; items are only added once the layout listener below knows the
        // cell sizes.
        setupAdapter();

        // Size the cells and thumbnails once the list has its final dimensions
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int pad = a0().getDimensionPixelSize(Dimens.no_space);
                int layoutWidth = recyclerView.getWidth();
                int layoutHeight = recyclerView.getHeight();

                // Divides by columns and rows, so both must be non-zero. Their defaults are 0, so
                // the "COLUMN" and "ROW" arguments are required.
                int maxLayoutWidth = layoutWidth / columns;
                int maxLayoutHeight = layoutHeight / rows;

                maxLayoutWidth -= pad;
                maxLayoutHeight -= pad;

                int maxImageWidth = 0, maxImageHeight = 0;

                // Fits the thumbnail inside the cell while keeping its aspect ratio, e.g. a 100x80
                // cell with a 50x50 thumb gives min(2.0, 1.6) = 1.6, so the image is 80x80.
                // Without thumb sizes the image size stays 0.
                if (thumbWidth > 0 && thumbHeight > 0) {
                    float scaleX = (maxLayoutWidth / (float) thumbWidth);
                    float scaleY = (maxLayoutHeight / (float) thumbHeight);

                    float maxScale = Math.min(scaleX, scaleY);

                    maxImageWidth = Math.round(maxScale * thumbWidth);
                    maxImageHeight = Math.round(maxScale * thumbHeight);
                }

                if (callback != null) {
                    callback.onPositionChanged(maxLayoutWidth, maxLayoutHeight);
                }

                adapter.updateItems(frameData, maxLayoutWidth, maxLayoutHeight, maxImageWidth, maxImageHeight);
                // The listener is removed after its first run, so items are added only once; a
                // later layout would otherwise add the same list again.
                StringUtils.removeOnGlobalLayoutListener(recyclerView, this);

                Rect viewRect = new Rect();
                recyclerView.getGlobalVisibleRect(viewRect);

                AdLog.log("FrameFragment", "RECT RECT: " + viewRect.left);
            }
        });
    }

    /**
     * Missing keys keep the current field values; with no Bundle at all, every field keeps its
     * default.
     */
    public final void loadArguments() {
        Bundle args = D();

        if (args != null) {
            scaleType = (ImageView.ScaleType) args.getSerializable("SCALE_TYPE");
            scrollable = args.getBoolean("SCROLLABLE", scrollable);
            layoutScrollable = args.getBoolean("SCROLLABLE", layoutScrollable);
            thumbWidth = args.getInt("THUMB_WIDTH", thumbWidth);
            thumbHeight = args.getInt("THUMB_HEIGHT", thumbHeight);
            columns = args.getInt("COLUMN", columns);
            rows = args.getInt("ROW", rows);
            girlBitmap = args.getParcelable("BITMAP_GIRL");
        }
    }

    public final void setupAdapter() {
        // Unlike loadArguments, this needs arguments holding "FRAME_DATA"; a missing Bundle or key
        // fails here or at size().
        frameData = (List<FrameItem>) D().getSerializable("FRAME_DATA");

        adapter = new FrameAdapter(z(), recyclerView, scaleType);
        adapter.setListener(callback);

        recyclerView.setAdapter(adapter);

        AdLog.log("FrameFragment", "LIST FRAME: " + frameData.size());
    }

    /**
     * Cell and image sizes stay 0 until updateItems runs; every bound row takes the same sizes
     * from these fields.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

        public List<FrameItem> items;
        public RecyclerView recyclerView;

        public int layoutWidth = 0;
        public int layoutHeight = 0;
        public int imageWidth = 0;
        public int imageHeight = 0;

        public ImageView.ScaleType scaleType = null;
        public ItemClickListener listener;

        public Context context;

        /**
         * The scale type is applied once per holder, when it is created, not on every bind.
         */
        public class FrameViewHolder extends RecyclerView.ViewHolder {

            public ImageView frameImage;
            public ImageView girlImage;
            public RelativeLayout rootLayout;

            public FrameViewHolder(View itemView) {
                super(itemView);

                rootLayout = itemView.findViewById(Ids.root_item_choose_frame);
                frameImage = (ImageView) itemView.findViewById(Ids.image_frame);

                if (scaleType != null) {
                    frameImage.setScaleType(scaleType);
                }

                girlImage = (ImageView) itemView.findViewById(Ids.image_girl);
            }
        }

        public FrameAdapter(Context context, RecyclerView recyclerView, ImageView.ScaleType scaleType) {
            this.context = context;
            this.items = new ArrayList<>();
            this.recyclerView = recyclerView;
            this.scaleType = scaleType;
        }

        public void updateItems(List<FrameItem> items, int layoutWidth, int layoutHeight,
                                int imageWidth, int imageHeight) {
            this.layoutWidth = layoutWidth;
            this.layoutHeight = layoutHeight;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;

            if (this.items == null) {
                this.items = new ArrayList<>();
            }

            // Items are appended, not replaced, so calling this twice with the same list shows
            // every frame twice.
            this.items.addAll(items);
            this.m();
        }

        @Override
        public void v(FrameViewHolder holder, int position) {
            final FrameItem item = items.get(position);

            holder.frameImage.getLayoutParams().width = imageWidth;
            holder.frameImage.getLayoutParams().height = imageHeight;

            holder.girlImage.getLayoutParams().width = imageWidth;
            holder.girlImage.getLayoutParams().height = imageHeight;

            GridLayoutManager.LayoutParams rootLayoutParams =
                    (GridLayoutManager.LayoutParams) holder.rootLayout.getLayoutParams();

            rootLayoutParams.width = layoutWidth;
            rootLayoutParams.height = layoutHeight;

            holder.rootLayout.setLayoutParams(rootLayoutParams);

            // Rows are only given the bitmap when one was passed in; otherwise girlImage keeps
            // what the layout or an earlier bind left.
            if (girlBitmap != null) {
                holder.girlImage.setImageBitmap(girlBitmap);
            }

            StringUtils.loadImage(context, holder.frameImage, item.getImagePath());

            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is set here but never cleared, so more than one row can end up
                    // selected.
                    holder.rootLayout.setSelected(true);

                    if (listener != null) {
                        // The position is taken at click time from the holder, so it stays correct
                        // after items shift.
                        listener.onItemClick(holder.m(), holder.rootLayout, item);
                    }
                }
            });

        }

        @Override
        public FrameViewHolder x(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(Layouts.lib_item_choose_frame,
                    parent, false);

            return new FrameViewHolder(view);
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int g() {
            return items.size();
        }

        @Override
        public long h(int position) {
            return super.h(position);
        }
    }

}

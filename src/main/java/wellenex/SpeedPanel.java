/*
 * Slide-in panel of playback speed choices. addSpeedItem inflates one text item per speed into the
 * container. show slides the panel in only when the player's state is 2, and hide slides it out
 * and then posts SpeedPanelHideTask after the 200 ms animation.
 */
package wellenex;

import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class SpeedPanel {

    /**
     * 用于填充视图的上下文
     */
    public WelleNexContext adapterItems;
    /**
     * 当前选中的文本视图
     */
    public TextView selectedItem;
    /**
     * 面板的容器视图
     */
    public ViewGroup container;
    /**
     * 控制器
     */
    public PlaybackController controller;

    /**
     * 添加一个倍速选项到菜单
     */
    public final void addSpeedItem(String speedText, float speed) {
        LayoutInflater inflater = LayoutInflater.from(this.adapterItems); // 获取布局填充器
        // Inflated with attachToRoot false so the container supplies layout params, and the view
        // is added explicitly below.
        TextView textView = (TextView) inflater.inflate(ResourceIds2.speed_item, container, false);
        textView.setSelected(false);
        textView.setText(speedText);

        // 如果是默认速度（1.0x），设置为选中状态
        if (speed == 1.0f) {
            selectedItem = textView;
            selectedItem.setTextColor(Color.parseColor("#FF3030"));
        }

        // 设置点击事件
        textView.setOnClickListener(new SpeedItemClickListener(this, speed));
        // 添加到菜单
        container.addView(textView);
    }

    /**
     * 显示倍速面板，仅在状态为 2 时有效
     */
    public final void show() {
        if (container != null && controller != null) {
            VideoPlayerUi playerState = controller.player;
            // 检查状态
            if (playerState.state == 2) {
                playerState.onSpeedPanelShow(); // 调用控制器的方法
                // Starting one full width to the right makes the animation to 0 slide the panel in
                // from the right edge.
                container.setTranslationX(container.getWidth()); // 初始化位置
                container.setVisibility(View.VISIBLE); // 显示容器
                // 执行平移动画，将面板从右到左滑入
                container.animate().translationX(0).setDuration(200).setListener(null);
            }
        }
    }

    /**
     * 隐藏倍速面板，使用动画将其滑出屏幕
     */
    public final void hide() {
        if (container != null && container.getVisibility() == View.VISIBLE) {
            // 执行平移动画，将面板从左到右滑出
            container.animate().translationX(container.getWidth()).setDuration(200).setListener(null);
            // 使用 Handler 延迟 200ms 执行后续操作
            Handler handler = new Handler();
            handler.postDelayed(new SpeedPanelHideTask(this), 200);
        }
    }
}

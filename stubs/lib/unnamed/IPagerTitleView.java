// Stand-in for the pager-indicator library's title interface (a MagicIndicator-style library, served by no registry
// under the names the app uses): one tab title, told when its page is selected, left or entered.
package unnamed;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}

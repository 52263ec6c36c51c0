package com.soltefen.user.mvp.model.entity;

/**
 * One entry of the user centre grid: an icon and a title. Equal by content, since the user centre
 * adds and removes entries by value.
 */
public class FunctionItem {
    private final int imgResId;
    private final String title;

    public FunctionItem(int imgResId, String title) {
        this.imgResId = imgResId;
        this.title = title;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Comparing by content lets a newly built item match, and remove, an equal one already in a
     * list.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FunctionItem)) {
            return false;
        }
        FunctionItem other = (FunctionItem) o;
        return imgResId == other.imgResId && title.equals(other.title);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike: for example, 31 *
        // imgResId plus the title's hash.
        return 31 * imgResId + title.hashCode();
    }
}

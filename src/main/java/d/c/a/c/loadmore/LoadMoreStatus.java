/*
 * Load-more footer states; Fail and Complete let a footer tap retry the load.
 */
package d.c.a.c.loadmore;

public enum LoadMoreStatus {
    Complete,
    Loading,
    Fail,
    End
}

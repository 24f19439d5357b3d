package bd.com.cslsoft.kormee.view.fragments.listener;

/**
 * Host callback for a bulletin item tap, giving its type and detail position.
 */
public interface BulletinItemClickListener {

     void onClickBulletinItem(String type, int detailPosition);
}

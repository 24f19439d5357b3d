/*
 * Names the six activity lifecycle stages, each carrying its own name as a string returned by
 * value().
 */
package bd.com.cslsoft.kormee.utility;

public enum ActivityLifeCycle {
    onCreate("onCreate"),
    onStart("onStart"),
    onResume("onResume"),
    onPause("onPause"),
    onStop("onStop"),
    onDestroy("onDestroy");

    ActivityLifeCycle(String value){
        this.value = value;
    }
    public String value() {
        return value;
    }
    private String value;
}

/*
 * Stand-in for the android.databinding runtime of the data binding library 3.x, which no registry
 * here serves. This app passes no binding adapters, so the component carries nothing.
 */
package android.databinding;

public interface DataBindingComponent {
}

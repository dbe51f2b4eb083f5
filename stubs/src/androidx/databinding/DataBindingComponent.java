// Stand-in for the androidx.databinding runtime (served by no registry here): the component type the bindings pass along.
package androidx.databinding;

public interface DataBindingComponent {
}

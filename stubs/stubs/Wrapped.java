// Stands in for no library class: marks a stand-in that holds a real library object.
package stubs;

public interface Wrapped {
    Object unwrap();
}

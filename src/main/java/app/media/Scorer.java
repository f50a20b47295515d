/*
 * Declares one method mapping any object to an integer score.
 */
package app.media;

public interface Scorer {

    int score(Object data);
}

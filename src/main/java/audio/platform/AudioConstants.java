/*
 * Declares a final audio platform class that has no members.
 */
package audio.platform;

public final class AudioConstants {
}

package unnamed;

/**
 * The answer of ApiInterface.getVideoData. Nothing reads its fields.
 */
public class Category {
}

package unnamed;

/**
 * The answer of ApiInterface.getCategory. Nothing reads its fields.
 */
public class CategoryResponse {
}

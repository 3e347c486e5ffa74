/*
 * Reordering or inserting constants changes which reviews each tab asks the back end for.
 */
package app.reviews

/**
 * Which reviews of a vendor are listed. The repository maps the constants by position: positive
 * reviews, every review, negative reviews.
 */
enum class ReviewFilter {
    POSITIVE,
    MOST_RECENT,
    NEGATIVE
}

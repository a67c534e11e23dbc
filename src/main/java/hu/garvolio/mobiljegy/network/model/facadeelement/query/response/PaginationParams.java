/*
 * Four paging integers read from a query response: totalRows, page, rows and maxPage. All four are
 * int, so a key missing from the JSON leaves 0, and Gson fails on a JSON number with a fractional
 * part.
 */
package hu.garvolio.mobiljegy.network.model.facadeelement.query.response;

import com.google.gson.annotations.SerializedName;

public class PaginationParams {

    @SerializedName("totalRows")
    public int totalRows;

    @SerializedName("page")
    public int page;

    @SerializedName("rows")
    public int rows;

    @SerializedName("maxPage")
    public int maxPage;


    public int getMaxPage() {
        return maxPage;
    }

    public int getPage() {
        return page;
    }

    public int getRows() {
        return rows;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }


    /**
     * Each number is quoted like text, so page 2 with 20 rows prints as page = '2',rows = '20'.
     */
    @Override
    public String toString() {
        return
                "PaginationParams{" +
                        "totalRows = '" + totalRows + '\'' +
                        ",page = '" + page + '\'' +
                        ",rows = '" + rows + '\'' +
                        ",maxPage = '" + maxPage + '\'' +
                        "}";
    }
}

package recommendation;

import com.google.gson.annotations.SerializedName;
import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct;

import java.util.List;

/**
 * One placement of a relevance response: the slot it fills, its products and the strategy that
 * picked them.
 */
public class CollectionSection {

    @SerializedName("placement")
    private String placement;

    @SerializedName("products")
    private List<SingleSourceProduct> singleSourceProducts;

    @SerializedName("strategyMessage")
    private String strategyMessage;

    @SerializedName("strategyName")
    private String strategyName;

    @SerializedName("html")
    private String html;

    /** The link label of the page component that shows this placement; set by the collections holder. */
    private transient String linkText;

    public CollectionSection(String placement, List<SingleSourceProduct> singleSourceProducts,
                             String strategyMessage, String strategyName, String html) {
        this.placement = placement;
        this.singleSourceProducts = singleSourceProducts;
        this.strategyMessage = strategyMessage;
        this.strategyName = strategyName;
        this.html = html;
    }

    public String getPlacement() {
        return placement;
    }

    public List<SingleSourceProduct> getSingleSourceProducts() {
        return singleSourceProducts;
    }

    public String getStrategyMessage() {
        return strategyMessage;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getHtml() {
        return html;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }
}

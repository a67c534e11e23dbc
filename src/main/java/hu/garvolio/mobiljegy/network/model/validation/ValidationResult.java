/*
 * Serializable validation result made of a detail object and a validation time. The detail nests a
 * Secret, whose current SecretImage carries an image string and an animation type. Alongside the
 * Secret it holds a replacement token id and a ProductDetailItem.
 */
package hu.garvolio.mobiljegy.network.model.validation;

import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;

import java.io.Serializable;

public class ValidationResult implements Serializable {
    public ValidationDetail validationDetail;
    /**
     * A boxed Long, so it can be null when no time was supplied.
     */
    public Long validationTime;

    public ValidationDetail getValidationDetail() {
        return validationDetail;
    }

    public Long getValidationTime() {
        return validationTime;
    }

    /**
     * The nested classes are non-static, so each instance holds a reference to an enclosing
     * ValidationResult. Java serialization of one also writes that outer object.
     */
    public class SecretImage implements Serializable {
        public String image;
        public String animationType;

        public String getAnimationType() {
            return animationType;
        }

        public String getImage() {
            return image;
        }
    }

    public class Secret implements Serializable {
        public SecretImage current;

        public SecretImage getCurrent() {
            return current;
        }

        public void setCurrent(SecretImage current) {
            this.current = current;
        }
    }

    public class ValidationDetail implements Serializable {
        public Secret secret;
        public String newTokenId;
        public ProductDetailItem productDetail;

        public String getNewTokenId() {
            return newTokenId;
        }

        public ProductDetailItem getProductDetail() {
            return productDetail;
        }

        public Secret getSecret() {
            return secret;
        }

        /**
         * This is the only setter on ValidationDetail, and it overwrites the token id that arrived
         * with the result.
         */
        public void setNewTokenId(String tokenId) {
            this.newTokenId = tokenId;
        }
    }
}

/*
 * Data binding for a ticket detail screen that pushes a product item and two LiveData image URLs
 * into views. Each setter stores its value, sets a dirty bit under the object lock and requests a
 * rebind. The LiveData sources sit in observer slots 0 and 1, so their later changes come back
 * through onFieldChange and set the same bits. executeBindings snapshots and clears the bits, then
 * updates only the view groups whose own bit or the full-rebind bit is set. The constructor maps
 * 42 views from the root: sViewsWithIds fills indices 7 to 41, and the views bound through tags
 * take 0 to 6.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.ui.view.TicketLayoutTopView;
import hu.garvolio.mobiljegyapp.R;

public class TicketDetailBinding extends TicketDetailBindingBase {
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view resource ids to their positions in the objs array built by mapBindings; it is
	 * filled in the static block below.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final RelativeLayout mDboundView0;
	public final ImageView mDboundView1;
	public final ImageView mDboundView2;
	// dirty bits: 1 = qr url, 2 = logo url, 4 = product item, 8 = full rebind
	public long mDirtyFlags = -1L;
	public final TextView mboundView3;

	@Override
	public void setProductDetailItem(ProductDetailItem item) {
		mProductDetailItem = item;
		synchronized (this) {
			// Bit 4 makes executeBindings refresh the cost, product name, purchase date and
			// purchase id views.
			mDirtyFlags |= 4L;
		}
		this.notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setQrUrl(LiveData<String> qrUrl) {
		// Slot 0 must match case 0 in onFieldChange; registering replaces any LiveData previously
		// observed in that slot.
		this.updateLiveDataRegistration(0, qrUrl);
		mQrUrl = qrUrl;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending work, including the full-rebind bit that the
			// constructor sets through invalidateAll.
			return this.mDirtyFlags != 0L;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because bit 8 alone already selects every view group in
			// executeBindings.
			mDirtyFlags = 8L;
		}

		requestRebind();
	}

	public TicketDetailBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the root and fills a 42-slot array, placing tagged bound views by tag
		// index and views listed in sViewsWithIds at their mapped index.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
	}

	public TicketDetailBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
		// The 2 is the count of observed local fields, matching LiveData slots 0 and 1; every cast
		// position here must agree with the indices in sViewsWithIds.
		super(bindingComponent, root, 2,
				(ImageButton) objs[9],
				(RelativeLayout) objs[35],
				(LinearLayout) objs[38],
				(TextView) objs[29],
				(TextView) objs[30],
				(RelativeLayout) objs[11],
				(ProgressBar) objs[37],
				(TextView) objs[40],
				(TextView) objs[3],
				(LinearLayout) objs[12],
				(TextView) objs[39],
				(ProgressBar) objs[14],
				(TextView) objs[5],
				(TextView) objs[4],
				(ImageView) objs[16],
				(LinearLayout) objs[15],
				(LinearLayout) objs[17],
				(MaterialButton) objs[41],
				(RelativeLayout) objs[28],
				(TextView) objs[13],
				(LinearLayout) objs[34],
				(ImageView) objs[20],
				(TextView) objs[23],
				(LinearLayout) objs[33],
				(TicketLayoutTopView) objs[10],
				(TextView) objs[19],
				(LinearLayout) objs[22],
				(RelativeLayout) objs[21],
				(RelativeLayout) objs[18],
				(Toolbar) objs[7],
				(TextView) objs[8],
				(LinearLayout) objs[31],
				(TextView) objs[32],
				(TextView) objs[25],
				(LinearLayout) objs[26],
				(TextView) objs[27],
				(LinearLayout) objs[24],
				(ViewFlipper) objs[36]);
		
		mDboundView0 = (RelativeLayout)objs[0];
		// setTag(null) removes the layout tags that mapBindings used to locate these bound views.
		mDboundView0.setTag(null);
		
		mDboundView1 = (ImageView)objs[1];
		mDboundView1.setTag(null);
		
		mDboundView2 = (ImageView)objs[2];
		mDboundView2.setTag(null);
		
		mboundView3 = (TextView)objs[6];
		mboundView3.setTag(null);
		mboundView4.setTag(null);
		mboundView5.setTag(null);
		this.nameView.setTag(null);
		setRootTag(root);
		// Forces the first executeBindings to fill every view group.
		invalidateAll();
	}

	@Override
	public void setLogoUrl(LiveData<String> logoUrl) {
		this.updateLiveDataRegistration(1, logoUrl);
		mLogoUrl = logoUrl;
		synchronized(this) {
			mDirtyFlags |= 2;
		}

		this.notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int id, Object value, int flag) {
		switch(id) {
			case 0:
				return onChangeQrUrl((LiveData)value, flag);
			case 1:
				return onChangeLogoUrl((LiveData)value, flag);
			default:
				return false;
		}
	}

	public final boolean onChangeQrUrl(LiveData<String> value, int flag) {
		// Only flag 0 marks the URL dirty; any other flag reports no change.
		if(flag == 0) {
			synchronized(this) {
				mDirtyFlags |= 1;
				return true;
			}
		}

		return false;
	}

	public final boolean onChangeLogoUrl(LiveData<String> value, int flag) {
		if(flag == 0) {
			synchronized(this) {
				mDirtyFlags |= 2;
				return true;
			}
		}

		return false;
	}

	@Override
	public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a setter running during binding sets its
        // bit again for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ProductDetailItem item = mProductDetailItem;
        LiveData<String> qrUrl = mQrUrl;
        LiveData<String> logoUrl = mLogoUrl;
        int cost = 0;
        String logoValue = null;
        // 12 is the item bit 4 plus the full bit 8; likewise 9 selects the QR URL (1 + 8) and 10
        // selects the logo URL (2 + 8).
        long itemFlags = dirtyFlags & 12L;
        long purchaseDate = 0L;
        String productName = null;
        String purchaseId = null;

        // A null item still passes the flag check below, so its views receive the defaults 0, null
        // and 0L.
        if(itemFlags != 0L && item != null) {
            purchaseDate = item.getPurchaseDate();
        	productName = item.getProductName();
            purchaseId = item.getPurchaseId();
            cost = item.getCostInfo();
        }

        long qrFlags = dirtyFlags & 9L;
        String qrValue = qrFlags != 0L && qrUrl != null ? qrUrl.getValue() : null;
        long logoFlags = dirtyFlags & 10L;
        // getValue can return null before the LiveData holds a value, and loadImage then receives
        // null.
        if(logoFlags != 0L && logoUrl != null)  logoValue = logoUrl.getValue();
        if(logoFlags != 0L) {
        	BindingAdapters.loadImage(this.mDboundView1, logoValue);
        }

        if(qrFlags != 0L) {
        	BindingAdapters.loadImage(this.mDboundView2, qrValue);
        }

        if(itemFlags != 0L) {
        	BindingAdapters.setCostText(this.mboundView3, Integer.valueOf(cost));
        	TextViewBindingAdapter.setText(this.mboundView4, productName);
        	BindingAdapters.setDateText(this.mboundView5, Long.valueOf(purchaseDate));
        	TextViewBindingAdapter.setText(this.nameView, purchaseId);
        }
	}

	static {
		// Indices start at 7 because 0 to 6 belong to the views bound through tags.
		TicketDetailBinding.sViewsWithIds.put(R.id.toolbar, 7);
		TicketDetailBinding.sViewsWithIds.put(R.id.toolbar_title, 8);
		TicketDetailBinding.sViewsWithIds.put(R.id.back_button, 9);
		TicketDetailBinding.sViewsWithIds.put(R.id.ticket, 10);
		TicketDetailBinding.sViewsWithIds.put(R.id.image_container, 11);
		TicketDetailBinding.sViewsWithIds.put(R.id.product_name_n_qr_holder, 12);
		TicketDetailBinding.sViewsWithIds.put(R.id.route, 13);
		TicketDetailBinding.sViewsWithIds.put(R.id.progressBar, 14);
		TicketDetailBinding.sViewsWithIds.put(R.id.qr_code_container, 15);
		TicketDetailBinding.sViewsWithIds.put(R.id.qr_code, 16);
		TicketDetailBinding.sViewsWithIds.put(R.id.qr_code_place_holder, 17);
		TicketDetailBinding.sViewsWithIds.put(R.id.ticketTrIdHolder, 18);
		TicketDetailBinding.sViewsWithIds.put(R.id.ticketDetailLabel, 19);
		TicketDetailBinding.sViewsWithIds.put(R.id.shareButton, 20);
		TicketDetailBinding.sViewsWithIds.put(R.id.ticket_info_holder, 21);
		TicketDetailBinding.sViewsWithIds.put(R.id.ticket_info_container, 22);
		TicketDetailBinding.sViewsWithIds.put(R.id.status_text, 23);
		TicketDetailBinding.sViewsWithIds.put(R.id.validity_start_container, 24);
		TicketDetailBinding.sViewsWithIds.put(R.id.validity_date, 25);
		TicketDetailBinding.sViewsWithIds.put(R.id.validity_end_container, 26);
		TicketDetailBinding.sViewsWithIds.put(R.id.validity_end_text, 27);
		TicketDetailBinding.sViewsWithIds.put(R.id.required_identifier_container, 28);
		TicketDetailBinding.sViewsWithIds.put(R.id.identifier_name_text, 29);
		TicketDetailBinding.sViewsWithIds.put(R.id.identifier_value_text, 30);
		TicketDetailBinding.sViewsWithIds.put(R.id.usabilityEndContainer, 31);
		TicketDetailBinding.sViewsWithIds.put(R.id.usabilityEndText, 32);
		TicketDetailBinding.sViewsWithIds.put(R.id.storno_button, 33);
		TicketDetailBinding.sViewsWithIds.put(R.id.separator_line, 34);
		TicketDetailBinding.sViewsWithIds.put(R.id.data_container, 35);
		TicketDetailBinding.sViewsWithIds.put(R.id.vf_details, 36);
		TicketDetailBinding.sViewsWithIds.put(R.id.pb_details, 37);
		TicketDetailBinding.sViewsWithIds.put(R.id.detail_container, 38);
		TicketDetailBinding.sViewsWithIds.put(R.id.productShortDescription, 39);
		TicketDetailBinding.sViewsWithIds.put(R.id.productDescription, 40);
		TicketDetailBinding.sViewsWithIds.put(R.id.rebuy_button, 41);
	}
}

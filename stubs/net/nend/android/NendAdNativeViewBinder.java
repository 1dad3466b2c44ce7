// Stand-in for the nend ad SDK's native-ad view binder: the ids of an ad's subviews and its PR text.
package net.nend.android;

public class NendAdNativeViewBinder {

	private final int adImageId, logoImageId, titleId, contentId, promotionNameId, promotionUrlId,
			prId, actionId;
	private final String prText;

	public NendAdNativeViewBinder(int adImageId, int logoImageId, int titleId, int contentId,
			int promotionNameId, int promotionUrlId, int prId, int actionId, String prText) {
		this.adImageId = adImageId;
		this.logoImageId = logoImageId;
		this.titleId = titleId;
		this.contentId = contentId;
		this.promotionNameId = promotionNameId;
		this.promotionUrlId = promotionUrlId;
		this.prId = prId;
		this.actionId = actionId;
		this.prText = prText;
	}

	public int getAdImageId() {
		return adImageId;
	}

	public int getLogoImageId() {
		return logoImageId;
	}

	public int getTitleId() {
		return titleId;
	}

	public int getContentId() {
		return contentId;
	}

	public int getPromotionNameId() {
		return promotionNameId;
	}

	public int getPromotionUrId() {
		return promotionUrlId;
	}

	public int getPrId() {
		return prId;
	}

	public int getActionId() {
		return actionId;
	}

	public String getPrText() {
		return prText;
	}
}

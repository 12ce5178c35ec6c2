/*
 * Holds the one shared table from bracketed text tokens to three-digit codes. It is built when
 * getInstance first runs, and the same instance is returned on later calls. The LinkedHashMap
 * keeps insertion order, so code 000 comes first and 106 last, and anything that iterates the map,
 * such as EmojiAdapter paging through its entries, sees that order. getCode turns a token into its
 * code. getEmojiMap hands out the map field itself, so changes made through it reach every caller.
 */
package com.selrelio.emoji.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class EmojiUtil {

	private Map<String, String> emojiMap;

	private EmojiUtil() {
		initEmojis();
	}

	private static EmojiUtil instance;

	public static EmojiUtil getInstance() {
		// Builds the instance on the first call only; later calls return the same object and so
		// the same map.
		if (instance == null) {
			instance = new EmojiUtil();
		}
		return instance;
	}

	private void initEmojis() {
		// The order of the puts below decides the key order and so the grid order. [OK] is the
		// 65th entry and lands at index 64. Putting a key again would replace its value but keep
		// its first position.
		emojiMap = new LinkedHashMap<String, String>();
		emojiMap.put("[呲牙]", "000");
		emojiMap.put("[调皮]", "001");
		emojiMap.put("[流汗]", "002");
		emojiMap.put("[偷笑]", "003");
		emojiMap.put("[再见]", "004");
		emojiMap.put("[敲打]", "005");
		emojiMap.put("[擦汗]", "006");
		emojiMap.put("[猪头]", "007");
		emojiMap.put("[玫瑰]", "008");
		emojiMap.put("[流泪]", "009");
		emojiMap.put("[大哭]", "010");
		emojiMap.put("[嘘]", "011");
		emojiMap.put("[酷]", "012");
		emojiMap.put("[抓狂]", "013");
		emojiMap.put("[委屈]", "014");
		emojiMap.put("[便便]", "015");
		emojiMap.put("[炸弹]", "016");
		emojiMap.put("[菜刀]", "017");
		emojiMap.put("[可爱]", "018");
		emojiMap.put("[色]", "019");
		emojiMap.put("[害羞]", "020");
		emojiMap.put("[得意]", "021");
		emojiMap.put("[吐]", "022");
		emojiMap.put("[微笑]", "023");
		emojiMap.put("[发怒]", "024");
		emojiMap.put("[尴尬]", "025");
		emojiMap.put("[惊恐]", "026");
		emojiMap.put("[冷汗]", "027");
		emojiMap.put("[爱心]", "028");
		emojiMap.put("[示爱]", "029");
		emojiMap.put("[白眼]", "030");
		emojiMap.put("[傲慢]", "031");
		emojiMap.put("[难过]", "032");
		emojiMap.put("[惊讶]", "033");
		emojiMap.put("[疑问]", "034");
		emojiMap.put("[睡]", "035");
		emojiMap.put("[亲亲]", "036");
		emojiMap.put("[憨笑]", "037");
		emojiMap.put("[爱情]", "038");
		emojiMap.put("[衰]", "039");
		emojiMap.put("[撇嘴]", "040");
		emojiMap.put("[阴险]", "041");
		emojiMap.put("[奋斗]", "042");
		emojiMap.put("[发呆]", "043");
		emojiMap.put("[右哼哼]", "044");
		emojiMap.put("[拥抱]", "045");
		emojiMap.put("[坏笑]", "046");
		emojiMap.put("[飞吻]", "047");
		emojiMap.put("[鄙视]", "048");
		emojiMap.put("[晕]", "049");
		emojiMap.put("[大兵]", "050");
		emojiMap.put("[可怜]", "051");
		emojiMap.put("[强]", "052");
		emojiMap.put("[弱]", "053");
		emojiMap.put("[握手]", "054");
		emojiMap.put("[胜利]", "055");
		emojiMap.put("[抱拳]", "056");
		emojiMap.put("[凋谢]", "057");
		emojiMap.put("[饭]", "058");
		emojiMap.put("[蛋糕]", "059");
		emojiMap.put("[西瓜]", "060");
		emojiMap.put("[啤酒]", "061");
		emojiMap.put("[飘虫]", "062");
		emojiMap.put("[勾引]", "063");
		emojiMap.put("[OK]", "064");
		emojiMap.put("[爱你]", "065");
		emojiMap.put("[咖啡]", "066");
		emojiMap.put("[钱]", "067");
		emojiMap.put("[月亮]", "068");
		emojiMap.put("[美女]", "069");
		emojiMap.put("[刀]", "070");
		emojiMap.put("[发抖]", "071");
		emojiMap.put("[差劲]", "072");
		emojiMap.put("[拳头]", "073");
		emojiMap.put("[心碎]", "074");
		emojiMap.put("[太阳]", "075");
		emojiMap.put("[礼物]", "076");
		emojiMap.put("[足球]", "077");
		emojiMap.put("[骷髅]", "078");
		emojiMap.put("[挥手]", "079");
		emojiMap.put("[闪电]", "080");
		emojiMap.put("[饥饿]", "081");
		emojiMap.put("[困]", "082");
		emojiMap.put("[咒骂]", "083");
		emojiMap.put("[折磨]", "084");
		emojiMap.put("[抠鼻]", "085");
		emojiMap.put("[鼓掌]", "086");
		emojiMap.put("[糗大了]", "087");
		emojiMap.put("[左哼哼]", "088");
		emojiMap.put("[哈欠]", "089");
		emojiMap.put("[快哭了]", "090");
		emojiMap.put("[吓]", "091");
		emojiMap.put("[篮球]", "092");
		emojiMap.put("[乒乓球]", "093");
		emojiMap.put("[NO]", "094");
		emojiMap.put("[跳跳]", "095");
		emojiMap.put("[怄火]", "096");
		emojiMap.put("[转圈]", "097");
		emojiMap.put("[磕头]", "098");
		emojiMap.put("[回头]", "099");
		emojiMap.put("[跳绳]", "100");
		emojiMap.put("[激动]", "101");
		emojiMap.put("[街舞]", "102");
		emojiMap.put("[献吻]", "103");
		emojiMap.put("[左太极]", "104");
		emojiMap.put("[右太极]", "105");
		emojiMap.put("[闭嘴]", "106");
	}

	public String getCode(String emoji) {
		// Keys match exactly, so [OK] gives 064 while [ok] gives an empty string. An absent token
		// yields an empty string, not null.
		return emojiMap.containsKey(emoji) ? emojiMap.get(emoji) : "";
	}

	public Map<String, String> getEmojiMap() {
		return emojiMap;
	}
}

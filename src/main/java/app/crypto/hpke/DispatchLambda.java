/*
 * The tag picks one of five actions on the argument, with first and second as captured inputs:
 * setting request headers, running two actions, handling a failed share, adding key and value
 * elements, or removing a posted callback.
 */
package app.crypto.hpke;

import app.core.ApiUrls;
import app.network.NetworkConfig;

public final class DispatchLambda implements ea.l_2 {
	public final int tag;
	public final Object first;
	public final Object second;

	public DispatchLambda(Object first, int tag, Object second) {
		this.tag = tag;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object h(Object param) {
		int tag = this.tag;
		q9.v_2 unit = q9.v_2.a;
		Object second = this.second;
		Object first = this.first;
		switch (tag) {
			case 0:
				{
					// Sets the Origin header from the API URL and the optional MFA token header
					a4.e_2 holder = (a4.e_2) first;
					String mfaToken = (String) second;
					e7.n_2 headers = (x6.n_2) param;
					headers.getClass();
					String apiUrl = ma.g_2.O0(ApiUrls.apiUrl((NetworkConfig) holder.f), "api/v1/");
					char[] trimChars = {'/'};
					// Scanning runs backwards from the last character, and an empty string skips
					// the loop and yields an empty result.
					int index = apiUrl.length() - 1;
					CharSequence trimmed;
					// Strips trailing '/' characters
					trim: {
						if (index >= 0) {
							while (true) {
								int previous = index - 1;
								char ch = apiUrl.charAt(index);
								int matchIndex = 0;
								while (true) {
									// There is only one trim character, so reaching index 1 means
									// no match, which is signalled by -1.
									if (matchIndex >= 1) {
										matchIndex = -1;
										break;
									}
									if (ch == trimChars[matchIndex]) {
										break;
									}
									matchIndex++;
								}
								// The first non-slash character from the end fixes the cut, so
								// "a/b//" keeps "a/b"; a string of only slashes falls through to
								// the empty result.
								if ((matchIndex >= 0 ? 1 : 0) == 0) {
									trimmed = apiUrl.subSequence(0, index + 1);
									break trim;
								}
								if (previous < 0) {
									break;
								}
								index = previous;
							}
						}
						trimmed = "";
					}
					headers.e("Origin", trimmed.toString());
					if (mfaToken != null) {
						headers.e("lanvira-mfa-token", mfaToken);
					}
					return unit;
				}
			case 1:
				{
					ea.l_2 firstAction = (ea.l_2) first;
					ea.l_2 secondAction = (ea.l_2) second;
					param.getClass();
					// The first action is optional and, when present, runs before the required
					// second one.
					if (firstAction != null) {
						firstAction.h(param);
					}
					secondAction.h(param);
					return unit;
				}
			case 2:
				{
					a4.e_2 holder = (a4.e_2) first;
					h5.k_2 callback = (h5.k_2) second;
					Object value = ((q9.i_2) param).f;
					Throwable error = q9.i_2.a(value);
					// With no extracted throwable nothing is done; otherwise the manager's flag is
					// set and d is cleared before the callback gets the message.
					if (error == null) {
						q9.v_2 success = (q9.v_2) value;
					} else {
						k5.b_2 manager = (k5.b_2) holder.f;
						manager.e.set(true);
						manager.d = null;
						callback.b("Share failed", error.getMessage(), error);
					}
					return unit;
				}
			case 3:
				{
					ib.a_2 keySerializer = (ib.a_2) first;
					ib.a_2 valueSerializer = (ib.a_2) second;
					kb.a_2 builder = (kb.a_2) param;
					builder.getClass();
					kb.a_2.a(builder, "key", keySerializer.c());
					kb.a_2.a(builder, "value", valueSerializer.c());
					return unit;
				}
			default:
				{
					qa.d_2 handlerContext = (qa.d_2) first;
					b.n_2 block = (b.n_2) second;
					Throwable cause = (Throwable) param;
					// The throwable argument is ignored, and only the captured block is removed
					// from the handler's queue.
					handlerContext.h.removeCallbacks(block);
					return unit;
				}
		}
	}
}

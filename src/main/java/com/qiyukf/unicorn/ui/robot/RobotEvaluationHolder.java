/*
 * Renders a robot answer message with a useful/useless evaluation bar and an optional comment
 * entry, and fills the base holder's title, content and question list from the
 * RobotAnswerAttachment. inflateContentView must run before bindContentView, because it sets the
 * view fields that binding and every click handler use. An evaluation tap goes to
 * submitEvaluation, which sends a RobotEvaluationRequest and, once the server answers 200, stores
 * the result in the attachment and persists the message. A useless rating may then open
 * showCommentDialog, whose submit or skip sends a RobotCommentRequest. isEvaluable gates every
 * step: an answer can be rated only while its session is the current or the last session for the
 * conversation.
 */
package com.qiyukf.unicorn.ui.robot;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.basesdk.util.widget.ToastUtil;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ServiceCenter;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.model.QuestionItem;
import com.qiyukf.unicorn.net.MessageSender;
import com.qiyukf.unicorn.protocol.attachment.inbound.RobotAnswerAttachment;
import com.qiyukf.unicorn.protocol.attachment.outbound.RobotCommentRequest;
import com.qiyukf.unicorn.protocol.attachment.outbound.RobotEvaluationRequest;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.widget.dialog.CommentDialog;

import java.util.List;

public class RobotEvaluationHolder extends RobotMessageHolderBase {

	/**
	 * Root of the evaluation bar, added into contentContainer and hidden whenever the answer
	 * cannot be rated.
	 */
	private View evaluationLayout;
	View usefulView;
	private TextView usefulTextView;
	private TextView uselessTextView;
	View uselessView;
	TextView contentView;

	@Override
	protected void inflateContentView() {
		super.inflateContentView();
		// The view is inflated with attachToRoot false and then added to contentContainer
		// explicitly below.
		evaluationLayout = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_robot_evaluation,
				contentContainer, false);
		usefulView = evaluationLayout.findViewById(R.id.ysf_robot_evaluate_useful);
		usefulTextView = evaluationLayout.findViewById(R.id.ysf_robot_evaluate_useful_text);
		uselessTextView = evaluationLayout.findViewById(R.id.ysf_robot_evaluate_useless_text);
		uselessView = evaluationLayout.findViewById(R.id.ysf_robot_evaluate_useless);
		contentView = evaluationLayout.findViewById(R.id.ysf_robot_evaluation_content);
		contentContainer.addView(evaluationLayout);
	}

	@Override
	protected void bindContentView() {
		super.bindContentView();
		final RobotAnswerAttachment attachment = (RobotAnswerAttachment) message.getAttachment();
		// The bar is hidden when the stored evaluation is zero or negative, or when the answer's
		// session is no longer the current or the last one.
		if (attachment.getEvaluation() <= 0 || !isEvaluable(attachment)) {
			evaluationLayout.setVisibility(View.GONE);
			return;
		}

		evaluationLayout.setVisibility(View.VISIBLE);
		// An evaluation of 2 selects useful and 3 selects useless; any other positive value, such
		// as 1, shows the bar with neither option selected.
		usefulView.setSelected(attachment.getEvaluation() == 2);
		uselessView.setSelected(attachment.getEvaluation() == 3);
		showCommentEntry(attachment.getEvaluation());

		// With a customized theme, both labels and their left icons take the theme colour; the
		// grey colour is only the fallback passed to parseColor.
		if (ThemeManager.getInstance().isCustomized()) {
			usefulTextView.setTextColor(com.qiyukf.unicorn.theme.ThemeUtils.parseColor(ThemeManager.getInstance().getTheme().getThemeColor(), contentContainer.getResources().getColor(R.color.ysf_grey_666666)));
			usefulTextView.setCompoundDrawables(com.qiyukf.unicorn.theme.ThemeUtils.createEvaluationDrawable(context, ThemeManager.getInstance().getTheme().getThemeColor(), true), null, null, null);
			uselessTextView.setTextColor(com.qiyukf.unicorn.theme.ThemeUtils.parseColor(ThemeManager.getInstance().getTheme().getThemeColor(), contentContainer.getResources().getColor(R.color.ysf_grey_666666)));
			uselessTextView.setCompoundDrawables(com.qiyukf.unicorn.theme.ThemeUtils.createEvaluationDrawable(context, ThemeManager.getInstance().getTheme().getThemeColor(), false), null, null, null);
		}

		usefulView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (usefulView.isSelected()) { // 点击的是已选中则返回
					return;
				}
				// The session is checked again at tap time, because the session manager's current
				// session may have changed since the row was bound.
				if (isEvaluable(attachment)) {
					submitEvaluation(2);
				} else {
					ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
				}
			}
		});
		uselessView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (uselessView.isSelected()) { // 点击的是已选中则返回
					return;
				}
				if (isEvaluable(attachment)) {
					submitEvaluation(3);
				} else {
					ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
				}
			}
		});
	}

	/**
	 * Shows the comment row only for status 3 when comments are enabled; in every other case the
	 * row is hidden.
	 */
	private void showCommentEntry(final int status) {
		final RobotAnswerAttachment attachment = (RobotAnswerAttachment) message.getAttachment();
		if (status != 3 || !attachment.isCommentEnabled()) {
			contentView.setVisibility(View.GONE);
			return;
		}
		contentView.setVisibility(View.VISIBLE);
		contentView.setText(attachment.getComment());
		// The length is read after setText, so a null or empty saved comment shows the
		// attachment's hint instead.
		contentView.setHint(contentView.length() == 0 ? attachment.getCommentHint(context) : null);
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isEvaluable(attachment)) {
					showCommentDialog();
				} else {
					ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
				}
			}
		});
	}

	/**
	 * Updates the selection optimistically before the request is sent, and restores it from the
	 * attachment's stored evaluation if the request fails.
	 */
	void submitEvaluation(final int newStatus) {
		usefulView.setSelected(newStatus == 2);
		uselessView.setSelected(newStatus == 3);
		final RobotAnswerAttachment attachment = (RobotAnswerAttachment) message.getAttachment();
		RobotEvaluationRequest request = new RobotEvaluationRequest();
		request.setMessageUuid(message.getUuid());
		request.setEvaluation(newStatus);
		MessageSender.send(request, message.getSessionId(), false).setCallback(new RequestCallbackWrapper() {
			@Override
			public void onResult(int code, Object result, Throwable exception) {
				if (code == 200) {
					// The attachment changes only after a 200 reply, and choosing useful (2)
					// clears any earlier comment.
					attachment.setEvaluation(newStatus);
					if (newStatus == 2) {
						attachment.setComment((String) null); // 能解决就把留言内容清空
					}
					NIMClient.getService(MsgService.class).updateIMMessageStatus(message, false);
					// After a rating other than 2 that is still allowed, the user either gets the
					// comment dialog or an empty comment is sent for them.
					if (newStatus != 2 && isEvaluable(attachment)) {
						if (attachment.isCommentEnabled()) {
							showCommentDialog();
						} else { // 不需要显示留言框时，把空的留言请求提交下去
							RobotCommentRequest commentRequest = new RobotCommentRequest();
							commentRequest.setMessageUuid(message.getUuid());
							commentRequest.setComment("");
							MessageSender.send(commentRequest, message.getSessionId(), false); // 不处理回调结果
						}
					}
				} else {
					// Failure restores the selection from the evaluation that was last confirmed,
					// not from newStatus.
					usefulView.setSelected(attachment.getEvaluation() == 2);
					uselessView.setSelected(attachment.getEvaluation() == 3);
					ToastUtil.showToast(R.string.ysf_network_error);
				}
			}
		});

		// This runs right after the request is sent, without waiting for its result, so the
		// comment row follows newStatus at once.
		showCommentEntry(newStatus);

		// The message handler is told about a useless rating straight away, independent of the
		// request's outcome.
		if (newStatus == 3) {
			getAdapter().getMessageHandler().onRobotEvaluatedUseless();
		}
	}

	/**
	 * A session id of 0 is never rateable; otherwise the id must equal the current or the last
	 * session id that the session manager holds for this conversation.
	 */
	boolean isEvaluable(RobotAnswerAttachment attachment) {
		if (attachment.getSessionId() == 0) {
			return false;
		}
		String sessionId = message.getSessionId();
		return attachment.getSessionId() == ServiceCenter.getSessionManager().getSessionId(sessionId)
				|| attachment.getSessionId() == ServiceCenter.getSessionManager().getLastSessionId(sessionId);
	}

	/**
	 * Opens a dialog prefilled with the saved comment and its hint; skipping sends an empty
	 * comment, and submitting sends the entered text.
	 */
	void showCommentDialog() {
		final RobotAnswerAttachment attachment = (RobotAnswerAttachment) message.getAttachment();
		final String oldContent = attachment.getComment();
		new CommentDialog(context).setContent(oldContent, attachment.getCommentHint(context)).setListener(new CommentDialog.Listener() {
			@Override
			public void onSkip() {
				if (isEvaluable(attachment)) {
					RobotCommentRequest commentRequest = new RobotCommentRequest();
					commentRequest.setMessageUuid(message.getUuid());
					commentRequest.setComment("");
					MessageSender.send(commentRequest, message.getSessionId(), false); // 不处理回调结果
				} else {
					ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
				}
			}

			@Override
			public void onSubmit(final String content) {
				if (isEvaluable(attachment)) {
					// The row shows the new text before the server confirms it, while the
					// attachment keeps the old comment unless the reply is 200.
					contentView.setText(content);
					contentView.setHint(contentView.length() == 0 ? attachment.getCommentHint(context) : null);

					RobotCommentRequest commentRequest = new RobotCommentRequest();
					commentRequest.setMessageUuid(message.getUuid());
					commentRequest.setComment(content);
					MessageSender.send(commentRequest, message.getSessionId(), false).setCallback(new RequestCallbackWrapper() {

						@Override
						public void onResult(int code, Object result, Throwable exception) {
							if (code == 200) {
								ToastUtil.showToast("感谢您的反馈");
								// 记录留言内容
								attachment.setComment(content);
								NIMClient.getService(MsgService.class).updateIMMessageStatus(message, true);
							} else {
								ToastUtil.showToast(R.string.ysf_network_error);
							}
						}
					});
				} else {
					ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
				}
			}
		}).show();
	}

	@Override
	protected final void bindItemView(final TextView itemView, final Object item) {
		// Each list item is a QuestionItem, and only its question text is shown.
		itemView.setText(((QuestionItem) item).question);
	}

	@Override
	protected final void onItemClick(final Object item) {
		QuestionItem modelItem = (QuestionItem) item;
		if (!isValid()) {
			ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
			return;
		}

		IMMessage msg;
		// In service mode 1, a custom RobotQuestionRequest is sent, carrying the question id and
		// this answer's uuid. In any other mode, the question goes out as a plain text message
		// marked success before it is sent.
		if (ServiceCenter.getSessionManager().getServiceMode(message.getSessionId()) == 1) {
			com.qiyukf.unicorn.protocol.attachment.outbound.RobotQuestionRequest attachmentQuestion = new com.qiyukf.unicorn.protocol.attachment.outbound.RobotQuestionRequest();
			attachmentQuestion.setQuestionId(modelItem.id);
			attachmentQuestion.setQuestion(modelItem.question);
			attachmentQuestion.setMessageUuid(message.getUuid());
			msg = MessageBuilder.createCustomMessage(message.getSessionId(), message.getSessionType(),
					attachmentQuestion);
			getAdapter().getMessageHandler().sendMessage(msg);
		} else {
			msg = MessageBuilder.createTextMessage(message.getSessionId(), message.getSessionType(),
					modelItem.question);
			msg.setStatus(MsgStatusEnum.success);
			getAdapter().getMessageHandler().sendMessage(msg);
		}
	}

	@Override
	protected final boolean isRobotAnswer() {
		message.getAttachment();
		// Always true: this holder only shows robot answers.
		return true;
	}

	@Override
	protected final boolean isAnswerStructured() {
		RobotAnswerAttachment attachment = (RobotAnswerAttachment) message.getAttachment();
		return attachment.isStructured();
	}

	@Override
	protected final List<QuestionItem> getItemList() {
		RobotAnswerAttachment attachment = (RobotAnswerAttachment) message.getAttachment();
		List<QuestionItem> elements = attachment.getItems();
		// When the content is empty and there is exactly one item with a non-empty answer, the
		// list is dropped because that answer becomes the content. For example, content "" and a
		// single item with answer "A" give no list and the content "A".
		if (TextUtils.isEmpty(attachment.getContent()) && elements != null && elements.size() == 1 && !TextUtils.isEmpty(elements.get(0).answer)) {
			elements = null;
		}
		return elements;
	}

	@Override
	protected final String getContentText() {
		RobotAnswerAttachment attachment = (RobotAnswerAttachment) message.getAttachment();
		List<QuestionItem> elements = attachment.getItems();
		// Uses the same condition as getItemList. Otherwise the content is used when it is
		// non-empty; with no content and no single answer, the result is null.
		if (TextUtils.isEmpty(attachment.getContent()) && elements != null && elements.size() == 1 && !TextUtils.isEmpty(elements.get(0).answer)) {
			return elements.get(0).answer;
		} else if (!TextUtils.isEmpty(attachment.getContent())) {
			return attachment.getContent();
		}
		return null;
	}

	@Override
	protected final String getTitleText() {
		RobotAnswerAttachment attachment = (RobotAnswerAttachment) message.getAttachment();
		return attachment.getTitle();
	}
}

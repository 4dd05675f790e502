/*
 * Stand-in for the jQuery lightBox plugin ($.fn.lightBox): shows the clicked image over the page with
 * "txtImage N txtOf M" and previous/next links; a click on the overlay closes it.
 */
(function ($) {
	$.fn.lightBox = function (settings) {
		settings = $.extend({ overlayBgColor: '#000', overlayOpacity: 0.8,
			containerResizeSpeed: 400, txtImage: 'Image', txtOf: 'of' }, settings);
		var links = this;
		function show(index) {
			$('#lightbox-overlay, #lightbox-box').remove();
			$('<div id="lightbox-overlay"></div>').css({ position: 'fixed', top: 0, left: 0, width: '100%', height: '100%',
				background: settings.overlayBgColor, opacity: settings.overlayOpacity }).click(close).appendTo('body');
			var box = $('<div id="lightbox-box"></div>').css({ position: 'fixed', top: '10%', left: 0, width: '100%',
				textAlign: 'center', color: '#fff' }).appendTo('body').hide();
			$('<img/>').attr('src', links.eq(index).attr('href')).css('max-height', '70vh').click(close).appendTo(box);
			var info = $('<div></div>').appendTo(box);
			if (index > 0) {
				$('<a href="#" id="lightbox-prev">&laquo; </a>').click(function () { show(index - 1); return false; }).appendTo(info);
			}
			$('<span id="lightbox-caption"></span>').text(settings.txtImage + ' ' + (index + 1) + ' ' + settings.txtOf + ' ' + links.length).appendTo(info);
			if (index < links.length - 1) {
				$('<a href="#" id="lightbox-next"> &raquo;</a>').click(function () { show(index + 1); return false; }).appendTo(info);
			}
			box.fadeIn(settings.containerResizeSpeed);
		}
		function close() {
			$('#lightbox-overlay, #lightbox-box').remove();
		}
		return this.click(function () {
			show(links.index(this));
			return false;
		});
	};
})(jQuery);

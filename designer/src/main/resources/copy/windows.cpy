      * windows.cpy - the event records, message numbers and
      * notification codes a WOW screen program uses.
      *
      * The names of the wow routines the program calls.
       01 wowcreatewindow            pic x(15) value "wowcreatewindow".
       01 wowdestroywindow           pic x(16) value "wowdestroywindow".
       01 wowgetmessage              pic x(13) value "wowgetmessage".
       01 wowloadresource            pic x(15) value "wowloadresource".
       01 wowdisposeresource pic x(18) value "wowdisposeresource".
      *
      * Return value of the wow calls: 0 after wowgetmessage means quit.
       01 win-return                 pic s9(9) binary.
      *
      * Style flags passed to wowcreatewindow, one "Y"/"N" per style
      * index 0 to 46.
       01 win-style                  pic x(47).
      *
      * Set to true to leave the event loop.
       01 wow-quit-flag              pic x value "N".
          88 wow-quit                value "Y" false "N".
      *
      * The message record filled by wowgetmessage (32 bytes).
       01 win-msg-ws.
          03 win-msg-handle          pic 9(10) binary.
          03 win-msg-handle-a redefines win-msg-handle pic x(8).
          03 win-wparam              pic s9(10) binary.
          03 win-wparam-hl redefines win-wparam.
             05 filler               pic x(4).
             05 win-wparam-h         pic s9(4) binary.
             05 win-wparam-l         pic s9(4) binary.
             05 wow-key-value redefines win-wparam-l pic 9(4) binary.
          03 win-lparam              pic s9(10) binary.
          03 win-lparam-a redefines win-lparam pic x(8).
          03 win-lparam-hl redefines win-lparam.
             05 filler               pic x(4).
             05 win-lparam-h         pic 9(4) binary.
             05 win-lparam-l         pic 9(4) binary.
          03 win-msg-id              pic 9(10) binary.
          03 win-msg-id-red redefines win-msg-id.
             05 filler               pic x(6).
             05 win-msg-id-a         pic x(2).
      *
      * The notification record filled by wowgetmessage (309 bytes).
       01 wm-notify-ws.
          03 nmhdr-ws.
             05 nmhdr-hwnd-from      pic 9(10) binary.
             05 nmhdr-id-from        pic 9(10) binary.
             05 nmhdr-code           pic s9(10) binary.
             05 filler               pic x(285).
          03 hd-notify-ws redefines nmhdr-ws.
             05 filler               pic x(24).
             05 hd-notify-item       pic 9(10) binary.
             05 hd-notify-button     pic 9(10) binary.
             05 hd-notify-item-ws.
                07 hdn-item-mask     pic x(4).
                07 hdn-item-xy       pic 9(10) binary.
                07 hdn-item-text     pic x(240).
                07 filler            pic x(8).
                07 hdn-item-textmax  pic 9(10) binary.
                07 hdn-item-fmt      pic 9.
          03 tab-notify-ws redefines nmhdr-ws.
             05 filler               pic x(24).
             05 tcn-vkey             pic 9(10) binary.
             05 tcn-flags            pic 9(10) binary.
          03 activex-with-args-notify-ws redefines nmhdr-ws.
             05 filler               pic x(24).
             05 axn-dispid           pic s9(9) binary.
             05 axn-event-handle     pic s9(9) binary.
          03 mouse-event-notify-ws redefines nmhdr-ws.
             05 filler               pic x(24).
             05 me-notify-button-ws.
                07 men-button-mask   pic x(8).
             05 filler               pic x(4).
             05 me-notify-x-position pic 9(9) binary.
             05 filler               pic x(4).
             05 me-notify-y-position pic 9(9) binary.
      *
      * Message numbers (win-msg-id; win-wparam-h of wow-custom-msg).
       78 wm-create                  value 1.
       78 wm-size                    value 5.
       78 wm-activate                value 6.
       78 wm-setfocus                value 7.
       78 wm-killfocus               value 8.
       78 wm-enable                  value 10.
       78 wm-paint                   value 15.
       78 wm-close                   value 16.
       78 wm-showwindow              value 24.
       78 wm-notify                  value 78.
       78 wm-keydown                 value 256.
       78 wm-keyup                   value 257.
       78 wm-char                    value 258.
       78 wm-command                 value 273.
       78 wm-timer                   value 275.
       78 wm-hscroll                 value 276.
       78 wm-vscroll                 value 277.
       78 wm-lbuttondown             value 513.
       78 wm-lbuttonup               value 514.
       78 wm-lbuttondblclk           value 515.
       78 wm-rbuttondown             value 516.
       78 wm-rbuttonup               value 517.
       78 wm-mbuttondown             value 519.
       78 wm-mbuttonup               value 520.
       78 axn-event-with-args        value 32872.
       78 wow-custom-msg             value 32968.
       78 wow-custom-notify-msg      value 32971.
      *
      * Notification codes of wm-command (win-wparam-h).
       78 bn-clicked                 value 0.
       78 en-setfocus                value 256.
       78 en-killfocus               value 512.
       78 en-change                  value 768.
       78 en-errspace                value 1280.
       78 en-maxtext                 value 1281.
       78 en-hscroll                 value 1537.
       78 en-vscroll                 value 1538.
       78 lbn-selchange              value 1.
       78 lbn-dblclk                 value 2.
       78 lbn-setfocus               value 4.
       78 lbn-killfocus              value 5.
       78 cbn-errspace               value -1.
       78 cbn-selchange              value 1.
       78 cbn-dblclk                 value 2.
       78 cbn-setfocus               value 3.
       78 cbn-killfocus              value 4.
       78 cbn-editchange             value 5.
       78 cbn-dropdown               value 7.
       78 acn-start                  value 1.
       78 acn-stop                   value 2.
      *
      * Scroll codes of wm-hscroll and wm-vscroll (win-wparam-l).
       78 sb-lineup                  value 0.
       78 sb-linedown                value 1.
       78 sb-pageup                  value 2.
       78 sb-pagedown                value 3.
       78 sb-thumbposition           value 4.
       78 sb-thumbtrack              value 5.
       78 sb-endscroll               value 8.
       78 tb-lineup                  value 0.
       78 tb-linedown                value 1.
       78 tb-pageup                  value 2.
       78 tb-pagedown                value 3.
       78 tb-thumbposition           value 4.
       78 tb-thumbtrack              value 5.
       78 tb-top                     value 6.
       78 tb-bottom                  value 7.
       78 tb-endtrack                value 8.
      *
      * Notification codes of wm-notify and wow-custom-notify-msg
      * (nmhdr-code).
       78 tcn-keydown                value -550.
       78 tcn-selchange              value -551.
       78 tcn-selchanging            value -552.
       78 mcn-selchange              value -749.
       78 dtn-datetimechange         value -759.
       78 wow-custom-notify-mouse-down value 1.
       78 wow-custom-notify-mouse-up value 2.
       78 wow-custom-notify-mouse-move value 3.

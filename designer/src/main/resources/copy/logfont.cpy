      * logfont.cpy - the Windows LOGFONT record (60 bytes) describing a
      * font: height, width, angles, weight, style bytes and face name.
       01 logfont.
          03 lf-height               pic s9(9) binary.
          03 lf-width                pic s9(9) binary.
          03 lf-escapement           pic s9(9) binary.
          03 lf-orientation          pic s9(9) binary.
          03 lf-weight               pic s9(9) binary.
          03 lf-italic               binary-char unsigned.
          03 lf-underline            binary-char unsigned.
          03 lf-strikeout            binary-char unsigned.
          03 lf-charset              binary-char unsigned.
          03 lf-outprecision         binary-char unsigned.
          03 lf-clipprecision        binary-char unsigned.
          03 lf-quality              binary-char unsigned.
          03 lf-pitchandfamily       binary-char unsigned.
          03 lf-facename             pic x(32).
